package caltalio;

public class GreekKeysToUnicode {
  public static String getClassInfo(int infoItem) {
    String result;
    switch (infoItem) {
      case 1 :
        result = "Converts a short array with GreekKeys \"characters\" into Unicode";
        break;
      case 0 :
        result = "16-Sep-2002";
        break;
      case 2 :
        result = "Jane Doe <jane.doe@mail.example>";
        break;
      default :
        result = "Ut sementem feceris, ita metes.";
        break;
    }
    return result;
  }

  private String getVersionDate() {
    return "01-Sep-2002";
  }

  private String getClassDesc() {
    return "converts GreekKeys into precomposed Unicode";
  }

  private static final char NOT_ASSIGNED = '\u003F'; //?
  private static final char NOT_SUPPORTED = '\u003F'; //?

  static final char[] tblLookup = new char[256];
  // combining diacritics for the GreekKeys codes 0x80-0x8A
  static final String[] tblDiacrit = new String[11];
  static {
    tblDiacrit[0] = "\u0301"; // 0x80 acute
    tblDiacrit[1] = "\u0300"; // 0x81 grave

    tblDiacrit[2] = "\u0342"; // 0x82 perispomeni
    tblDiacrit[3] = "\u0313"; // 0x83 comma above (psili)
    tblDiacrit[4] = "\u0314"; // 0x84 reversed comma above (dasia)
    tblDiacrit[5] = "\u0313\u0301"; // 0x85 psili + acute
    tblDiacrit[6] = "\u0314\u0301"; // 0x86 dasia + acute
    tblDiacrit[7] = "\u0313\u0300"; // 0x87 psili + grave
    tblDiacrit[8] = "\u0314\u0300"; // 0x88 dasia + grave

    tblDiacrit[9] = "\u0313\u0342"; // 0x89 psili + perispomeni
    tblDiacrit[10] = "\u0314\u0342"; // 0x8A dasia + perispomeni
  }
  //
  static { // codes without an entry below map to themselves
    for (short cnt = 0; cnt < 256; cnt++)
      tblLookup[cnt] = (char) cnt;
    tblLookup[33] = '\u03f2'; // 0x021 lunate sigma
    tblLookup[35] = '\u03cb'; // 0x023 GREEK SMALL LETTER UPSILON WITH
    // DIALYTIKA
    tblLookup[36] = '\u231e'; // 0x024 bottom left corner
    tblLookup[37] = '\u03f2'; // 0x025 lunate sigma
    tblLookup[38] = '\u1fb3'; // 0x026 GREEK SMALL LETTER ALPHA WITH
    // YPOGEGRAMMENI
    tblLookup[42] = NOT_ASSIGNED; // 0x02A "*"
    tblLookup[43] = '\u037a'; // 0x02B GREEK YPOGEGRAMMENI
    tblLookup[58] = '\u0387'; // 0x03A GREEK ANO TELEIA
    tblLookup[59] = '\u037e'; // 0x03B GREEK QUESTION MARK
    tblLookup[61] = '\u1fe5'; // 0x03D rho with dasia
    tblLookup[63] = NOT_ASSIGNED; // 0x03F
    tblLookup[64] = '\u1fe3'; // 0x040 upsilon with dialytika and oxia
    // Capital letters
    tblLookup[65] = '\u0391'; // A 0x041
    tblLookup[66] = '\u0392'; // B 0x042
    tblLookup[67] = '\u03A8'; // C 0x043
    tblLookup[68] = '\u0394'; // D 0x044
    tblLookup[69] = '\u0395'; // E 0x045
    tblLookup[70] = '\u03A6'; // F 0x046
    tblLookup[71] = '\u0393'; // G 0x047
    tblLookup[72] = '\u0397'; // H 0x048
    tblLookup[73] = '\u0399'; // I 0x049
    tblLookup[74] = '\u039E'; // J 0x04A
    tblLookup[75] = '\u039A'; // K 0x04B
    tblLookup[76] = '\u039B'; // L 0x04C -- Lamda
    tblLookup[77] = '\u039C'; // M 0x04D
    tblLookup[78] = '\u039D'; // N 0x04E
    tblLookup[79] = '\u039F'; // O 0x04F
    tblLookup[80] = '\u03A0'; // P 0x050
    tblLookup[81] = '\u03E0'; // Q 0x051 sampi
    tblLookup[82] = '\u03A1'; // R 0x052
    tblLookup[83] = '\u03A3'; // S 0x053
    tblLookup[84] = '\u03A4'; // T 0x054
    tblLookup[85] = '\u03A5'; // U 0x055
    tblLookup[86] = '\u03A9'; // V 0x056
    tblLookup[87] = '\u03DC'; // W 0x057 digamma
    tblLookup[88] = '\u03A7'; // X 0x058
    tblLookup[89] = '\u0398'; // Y 0x059
    tblLookup[90] = '\u0396'; // Z 0x05A

    tblLookup[94] = NOT_ASSIGNED; // 0x05E
    tblLookup[95] = '\u005B'; // 0x05F
    tblLookup[96] = '\u0323'; // 0x060 combining dot below
    // 0x61-0x7a: lowercase
    tblLookup[97] = '\u03B1'; // a 0x061
    tblLookup[98] = '\u03B2'; // b 0x062
    tblLookup[99] = '\u03C8'; // c 0x063
    tblLookup[100] = '\u03B4'; // d 0x064
    tblLookup[101] = '\u03B5'; // e 0x065
    tblLookup[102] = '\u03C6'; // f 0x066
    tblLookup[103] = '\u03B3'; // g 0x067
    tblLookup[104] = '\u03B7'; // h 0x068
    tblLookup[105] = '\u03B9'; // i 0x069
    tblLookup[106] = '\u03BE'; // j 0x06A
    tblLookup[107] = '\u03BA'; // k 0x06B
    tblLookup[108] = '\u03BB'; // l 0x06C -- Lamda (lower case)
    tblLookup[109] = '\u03BC'; // m 0x06D
    tblLookup[110] = '\u03BD'; // n 0x06E
    tblLookup[111] = '\u03BF'; // o 0x06F
    tblLookup[112] = '\u03C0'; // p 0x070
    tblLookup[113] = '\u03DE'; // q 0x071 koppa
    tblLookup[114] = '\u03C1'; // r 0x072
    tblLookup[115] = '\u03C3'; // s 0x073
    tblLookup[116] = '\u03C4'; // t 0x074
    tblLookup[117] = '\u03C5'; // u 0x075
    tblLookup[118] = '\u03C9'; // v 0x076
    tblLookup[119] = '\u03C2'; // w 0x077
    tblLookup[120] = '\u03C7'; // x 0x078
    tblLookup[121] = '\u03B8'; // y 0x079
    tblLookup[122] = '\u03B6'; // z 0x07A
    tblLookup[126] = '\u2020'; // ~ 0x07E dagger
    tblLookup[127] = NOT_ASSIGNED; // 0x07F

    tblLookup[139] = '\u1F71'; // 0x08B
    tblLookup[140] = '\u1F70'; // 0x08C
    tblLookup[141] = '\u1FB6'; // 0x08D
    tblLookup[142] = '\u1F00'; // 0x08E (alpha  +  psili)
    tblLookup[143] = '\u1F01'; // 0x08F (alpha  +  dasia)
    tblLookup[144] = '\u1F04'; // 0x090 (alpha  +  psili  +  oxia)
    tblLookup[145] = '\u1F05'; // 0x091 (alpha  +  dasia  +  oxia)
    tblLookup[146] = '\u1F02'; // 0x092 (alpha  +  psili  +  varia)
    tblLookup[147] = '\u1F03'; // 0x093 (alpha  +  dasia  +  varia)
    tblLookup[148] = '\u1F06'; // 0x094 (alpha  +  psili  +  perispomeni)
    tblLookup[149] = '\u1F07'; // 0x095 (alpha  +  dasia  +  perispomeni)
    tblLookup[150] = '\u1FB4'; // 0x096 (alpha  +  oxia  +  ypogegrammeni)
    tblLookup[151] = '\u1FB2'; // 0x097 (alpha  +  varia  +  ypogegrammeni)
    tblLookup[152] = '\u1FB7'; // 0x098 (alpha  +  perispomeni  +
    // ypogegrammeni)
    tblLookup[153] = '\u1F80'; // 0x099 (alpha  +  psili  +  ypogegrammeni)
    tblLookup[154] = '\u1F81'; // 0x09A (alpha  +  dasia  +  ypogegrammeni)
    tblLookup[155] = '\u1F84'; // 0x09B (alpha  +  psili  +  oxia  +
    // ypogegrammeni)
    tblLookup[156] = '\u1F85'; // 0x09C (alpha  +  dasia  +  oxia  +
    // ypogegrammeni)
    tblLookup[157] = '\u1F82'; // 0x09D (alpha  +  psili  +  varia  +
    // ypogegrammeni)
    tblLookup[158] = '\u1F83'; // 0X09E (alpha  +  dasia  +  varia  +
    // ypogegrammeni)
    tblLookup[159] = '\u1F86'; // 0x09F (alpha  +  psili  +  perispomeni  +
    // ypogegrammeni)
    tblLookup[160] = NOT_ASSIGNED; // 0x0A0
    tblLookup[161] = '\u1F73'; // 0x0A1 (epsilon  +  oxia)
    tblLookup[162] = '\u1F72'; // 0x0A2 (epsilon  +  varia)
    tblLookup[163] = '\u1FE2'; // 0x0A3
    tblLookup[164] = '\u1F10'; // 0x0A4
    tblLookup[165] = '\u1F11'; // 0x0A5
    tblLookup[166] = '\u1F14'; // 0x0A6
    tblLookup[167] = '\u1F15'; // 0x0A7
    tblLookup[168] = '\u1F12'; // 0x0A8
    tblLookup[169] = '\u1F13'; // 0x0A9
    tblLookup[170] = '\u1F87'; // 0x0AA
    tblLookup[171] = '\u005D'; // 0x0AB
    tblLookup[172] = NOT_ASSIGNED; // 0x0AC
    tblLookup[173] = NOT_ASSIGNED; // 0x0AD
    tblLookup[174] = '\u1F75'; // 0x0AE
    tblLookup[175] = '\u1F74'; // 0x0AF
    tblLookup[176] = '\u1FC6'; // 0x0B0
    tblLookup[177] = '\u1F20'; // 0x0B1
    tblLookup[178] = '\u1F21'; // 0x0B2
    tblLookup[179] = '\u1F24'; // 0x0B3
    tblLookup[180] = '\u1F25'; // 0x0B4
    tblLookup[181] = '\u1F22'; // 0x0B5
    tblLookup[182] = '\u1F23'; // 0x0B6
    tblLookup[183] = '\u1F26'; // 0x0B7
    tblLookup[184] = '\u1F27'; // 0x0B8
    tblLookup[185] = '\u1FC4'; // 0x0B9
    tblLookup[186] = '\u1FC2'; // 0x0BA
    tblLookup[187] = '\u1FC7'; // 0x0BB
    tblLookup[188] = '\u1F90'; // 0x0BC
    tblLookup[189] = '\u1F91'; // 0x0BD
    tblLookup[190] = '\u1F94'; // 0x0BE
    tblLookup[191] = '\u1F95'; // 0x0BF
    tblLookup[192] = '\u1F92'; // 0X0C0
    tblLookup[193] = '\u1F93'; // 0X0C1
    tblLookup[194] = '\u1F96'; // 0X0C2
    tblLookup[195] = '\u1F97'; // 0X0C3
    tblLookup[196] = '\u1FF3'; // 0X0C4
    tblLookup[197] = '\u1F7D'; // 0x0C5
    tblLookup[198] = '\u1F7C'; // 0x0C6
    tblLookup[199] = '\u1FF6'; // 0x0C7
    tblLookup[200] = '\u1F60'; // 0x0C8
    tblLookup[201] = '\u1F61'; // 0x0C9
    tblLookup[202] = '\u1F64'; // 0x0CA
    tblLookup[203] = '\u1F65'; // 0x0CB
    tblLookup[204] = '\u1F62'; // 0x0CC
    tblLookup[205] = '\u1F63'; // 0x0CD
    tblLookup[206] = '\u1F66'; // 0x0CE
    tblLookup[207] = '\u1F67'; // 0x0CF
    tblLookup[208] = '\u1FF4'; // 0x0D0
    tblLookup[209] = '\u1FF2'; // 0x0D1
    tblLookup[210] = '\u1FF7'; // 0x0D2
    tblLookup[211] = '\u1FA0'; // 0x0D3
    tblLookup[212] = '\u1FA1'; // 0x0D4
    tblLookup[213] = '\u1FA4'; // 0x0D5
    tblLookup[214] = '\u1FA5'; // 0x0D6
    tblLookup[215] = '\u1FA2'; // 0x0D7
    tblLookup[216] = '\u1FA3'; // 0x0D8
    tblLookup[217] = '\u1FA6'; // 0x0D9
    tblLookup[218] = '\u1FA7'; // 0x0DA
    tblLookup[219] = '\u1F77'; // 0x0DB
    tblLookup[220] = '\u1F76'; // 0x0DC
    tblLookup[221] = '\u1FD6'; // 0x0DD
    tblLookup[222] = '\u1F30'; // 0x0DE
    tblLookup[223] = '\u1F31'; // 0x0DF
    tblLookup[224] = '\u1F34'; // 0x0E0
    tblLookup[225] = '\u1F35'; // 0x0E1
    tblLookup[226] = '\u1F32'; // 0x0E2
    tblLookup[227] = '\u1F33'; // 0x0E3
    tblLookup[228] = '\u1F36'; // 0x0E4
    tblLookup[229] = '\u1F37'; // 0x0E5
    tblLookup[230] = '\u1F7B'; // 0x0E6
    tblLookup[231] = '\u1F7A'; // 0x0E7
    tblLookup[232] = '\u1FE6'; // 0x0E8
    tblLookup[233] = '\u1F50'; // 0x0E9
    tblLookup[234] = '\u1F51'; // 0x0EA
    tblLookup[235] = '\u1F54'; // 0x0EB
    tblLookup[236] = '\u1F55'; // 0x0EC
    tblLookup[237] = '\u1F52'; // 0x0ED
    tblLookup[238] = '\u1F53'; // 0x0EE
    tblLookup[239] = '\u1F56'; // 0x0EF
    tblLookup[240] = '\u1F57'; // 0x0F0
    tblLookup[241] = '\u1F79'; // 0x0F1
    tblLookup[242] = '\u1F78'; // 0x0F2
    tblLookup[243] = '\u03CA'; // 0x0F3
    tblLookup[244] = '\u1F40'; // 0x0F4
    tblLookup[245] = '\u1F41'; // 0x0F5
    tblLookup[246] = '\u1F44'; // 0x0F6
    tblLookup[247] = '\u1F45'; // 0x0F7
    tblLookup[248] = '\u1F42'; // 0x0F8
    tblLookup[249] = '\u1F43'; // 0x0F9
    tblLookup[250] = '\u1fc3'; // 0x0FA (eta + ypogegrammeni)
    tblLookup[251] = '\u03da'; // 0x0FB stigma
    tblLookup[252] = '\u231f'; // 0x0FC bottom right corner
    tblLookup[253] = '\u1fd3'; // 0x0FD
    tblLookup[254] = '\u1fd2'; // 0x0FE
    tblLookup[255] = NOT_ASSIGNED; // 0x0FF
  }

  /**
   * Converts a zero-terminated array of GreekKeys codes into Unicode. The
   * diacritic codes 0x80-0x8A are combined with the character that follows.
   * @param textIn the GreekKeys codes, terminated by 0
   * @return the converted string in Unicode
   */
  static final String convertString(short[] textIn) {
    StringBuffer result = new StringBuffer();
    int cntInColumns = 0;
    MessageHandler.clearMsgQueue();
    String diacritic = null;
    while (textIn[cntInColumns] != '\u0000') {
      // check if a diacritic from the previous code is pending
      if (diacritic != null) {
        result.append(UnicodePrecompose.precomposeStringFirstPass(convertChar(textIn[cntInColumns]) + diacritic));
        diacritic = null;
      }
      else if (textIn[cntInColumns] > 127 && textIn[cntInColumns] < 139)
        diacritic = tblDiacrit[textIn[cntInColumns] - 128];
      else
        result.append(convertChar(textIn[cntInColumns]));
      cntInColumns++;
    }
    return result.toString();
  }

  /**
   * Converts a GreekKeys code to Unicode
   * @param posIn the GreekKeys code
   * @return Unicode char
   */
  private static final char convertChar(short posIn) {
    return tblLookup[posIn];
  }
}
