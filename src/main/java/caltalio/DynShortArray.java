/*
 * Holds shorts in an array that grows by chunkSize whenever a push finds it full. The
 * GreekConvCaps-driven GreekKeys reader in GreekFileConverter pushes bytes, reads the whole
 * backing array through getArray and resets it for each line.
 */
package caltalio;

/**
 * dynamic short array.  Array grows by chunkSize elements whenever it is full.
 */
public class DynShortArray {

    public static String getClassInfo(int info) {
        String ret_str;

        switch (info) {
            case 1:
                ret_str = "Dynamic short array";
                break;
            case 2:
                ret_str = "Jane Doe <jane.doe@mail.example>";
                break;
            case 0:
                ret_str = "31-Aug-2002";
                break;
            default:
                ret_str = "Homo sum, humani nil a me alienum puto.";
                break;
        }

        return ret_str;
    }

    public short[] array;
    private int initSize;
    private int chunkSize;
    /**
     * Index of the last pushed element, -1 when empty. pushElem advances it before writing, so the
     * first push lands at index 0; length() is the capacity, not getPos() + 1.
     */
    private int currPos = -1;

    public DynShortArray(int startSize, int chunk) {
        initSize = startSize;
        chunkSize = chunk;
        array = new short[startSize];
    }

    public void pushElem(short i) {
        if (++currPos >= array.length) {
            resize();
        }
        array[currPos] = i;
    }

    public void setElem(short i, int pos) {
        array[pos] = i;
    }

    public short getElem(int pos) {
        return array[pos];
    }

    public short[] getArray() {
        return array;
    }

    public void reset() {
        array = new short[initSize];
        currPos = -1;
    }

    public int length() {
        return array.length;
    }

    public int getPos() {
        return currPos;
    }

    private void resize() {
        short[] newarr = array;
        // With a start size of 2 and a chunk of 3, the third push sees currPos 2 and the array
        // grows to 5, keeping the old elements.
        array = new short[newarr.length + chunkSize];
        System.arraycopy(newarr, 0, array, 0, newarr.length);
    }
}
