package caltalio;

/**
 * The "MessageHandler" class supports error and debug messages. 
 * Programming notes:<br> 
 * --- Error levels:
 * <ul>
 * <li> 0 (<code>MSGLVL_NOMSG</code>)      - no messages
 * <li> 10 (<code>MSGLVL_ERRORMSG</code>)  - error messages only
 * <li> 20 (<code>MSGLVL_STATUSMSG</code>) - error and status messages
 * <li> 30 (<code>MSGLVL_DEBUGMSG</code>)  - error, status and debug messages
 * </ul>
 */
public class MessageHandler {

	public static String getClassInfo(int infoItem) {
	  String result = null;
	  switch (infoItem) {
		case 0: {
		  result = "21-Mar-2002";
		  break;
		}
		case 1: {
		  result = "Contains methods for maintaining error and debug messages";
		  break;
		}
		case 2: {
		  result = "Jane Doe <jane.doe@mail.example>";
		  break;
		}
		// Any other value, including negative ones, gets this text.
		default: result = "Brevis esse laboro, obscurus fio.";
	  }
	  return result;
  }

  /**
   * No error level.
   * */
	public static final int MSGLVL_NOMSG = 0;
	/**
	 * Error level indicating to show only error messages.
	 * */
	public static final int MSGLVL_ERRORMSG =
		10;
	/**
	 * Error level indicating to show error and status messages.
	 * */
	public static final int MSGLVL_STATUSMSG =
		20;
	/**
	 * Error level indicating to show error, status and debug messages.
	 * */
	public static final int MSGLVL_DEBUGMSG =
		30;

	/**
	 * Stores the current message level (0-30). Defaults to an initial level
	 * of <code>MSGLVL_ERRORMSG</code>
	 * */
	private static int mMsgLevel = MSGLVL_ERRORMSG;

	/**
	 * This static instance holds the messages queue to be shown on
	 * command.
	 * */
	private static StringBuffer mMsgQueue = new StringBuffer(128);
	/**
	 * Set when the last leveled message was accepted, so that one follow-up
	 * message may be appended to it
	 * */
	private static boolean mMsgSemaphore = false;

	/**
	 * Sets the current message level; values outside 0-30 are clamped.<br> 
	 * Possible values are:
	 * <ul>
	 * <li> 0 (<code>MSGLVL_NOMSG</code>)      - no messages
	 * <li> 10 (<code>MSGLVL_ERRORMSG</code>)  - error messages only
	 * <li> 20 (<code>MSGLVL_STATUSMSG</code>) - error and status messages
	 * <li> 30 (<code>MSGLVL_DEBUGMSG</code>)  - error, status and debug messages
	 * </ul>
	 * Default is <code>MSGLVL_ERRORMSG</code>
	 * @param iErrorLevel The message level to be set
	 * */
	public static void setMsgLevel(int iErrorLevel) {
		// Out-of-range values are clamped, so -5 becomes 0 and 45 becomes 30. In-range values such
		// as 15 are kept unchanged.
		if (iErrorLevel < MSGLVL_NOMSG)
			mMsgLevel = MSGLVL_NOMSG;
		else if (iErrorLevel > MSGLVL_DEBUGMSG)
			mMsgLevel = MSGLVL_DEBUGMSG;
		else
			mMsgLevel = iErrorLevel;
	} // setMsgLevel(int iErrorLevel)

	/**
	 * Reads the current message level.<br> 
	 * Possible values are:
	 * <ul>
	 * <li> 0 (<code>MSGLVL_NOMSG</code>)      - no messages
	 * <li> 10 (<code>MSGLVL_ERRORMSG</code>)  - error messages only
	 * <li> 20 (<code>MSGLVL_STATUSMSG</code>) - error and status messages
	 * <li> 30 (<code>MSGLVL_DEBUGMSG</code>)  - error, status and debug messages
	 * </ul>
	 * Default is <code>MSGLVL_ERRORMSG</code>
	 * @return The current message level as integer
	 * */
	public static int getMsgLevel() {
		return mMsgLevel;
	} // getMsgLevel()

	/**
	 * This method enqueues a message if its level does not exceed the current
	 * message level. Enqueued messages can be printed out
	 * with <code>printMsgQueue()</code>.
	 * Written error messages can be erased
	 * without printing with <code>clearMsgQueue()</code>.
	 * @param sMessage the message to be stored in the message queue
	 * @param iMsgLevel The message level as defined in message level constants
	 * */
	public static void enqueueMsg(String sMessage, int iMsgLevel) {
		// Lower numbers are more severe. At level 20, messages of level 10 or 20 are queued and
		// level 30 is dropped. The queue and flag are static, so every caller shares them.
		if (iMsgLevel <= getMsgLevel()) {
			mMsgQueue.append(sMessage);
			mMsgSemaphore = true;
		}
	} // enqueueMsg(String sMessage, int iMsgLevel)
	/**
	 * This method appends a message to the queue only if the preceding
	 * leveled message was accepted; afterwards further messages are ignored
	 * until the next accepted leveled message.
	 * Enqueued messages can be retrieved as 
	 * string with <code>dequeueMsg()</code> or printed out with
	 * <code>printMsgQueue()</code>.
	 * @param sMessage the message to be stored in the message queue
	 * */
	public static void enqueueMsg(String sMessage) {
		// Only one follow-up line can attach to each accepted leveled message, because the flag is
		// cleared after appending. If the leveled message was filtered out, its follow-up is
		// dropped with it.
		if (mMsgSemaphore) {
			mMsgQueue.append(sMessage);
			mMsgSemaphore = false;
		}
	} // enqueueMsg(String sMessage)

	/**
	 * This method erases all queued messages without printing them.
	 * */
	public static void clearMsgQueue() {
		mMsgQueue.setLength(0);
		// The flag is reset as well, so a follow-up sent after a clear cannot attach to a message
		// that is no longer queued.
		mMsgSemaphore = false;
	} // clearMsgQueue()

	/**
	 * Returns information about the existence of cached messages as boolean
	 * value.
	 * @return boolean true if no messages are queued, false otherwise
	 * 
	 * */
	public static boolean isMsgQueueEmpty() {
		return mMsgQueue.length() == 0;
	}

	/**
	 * If messages are queued, this method prints an optional prefix line, the
	 * messages and an optional suffix line to stderr, then clears the queue.
	 * @param sPrefix Optional line printed before the messages
	 * @param sSuffix Optional line printed after the messages
	 * 
	 * */
	public static void printMsgQueue(
		String sPrefix,
		String sSuffix) {
		// When the queue is empty, nothing is printed, not even the prefix or suffix.
		if (!isMsgQueueEmpty()) {
			if (sPrefix != null)
				System.err.println(sPrefix);
			System.err.println(mMsgQueue.toString());
			if (sSuffix != null)
				System.err.println(sSuffix);
			// Clearing after printing stops the same messages from being printed twice and resets
			// the follow-up flag.
			clearMsgQueue();
		}
	}

	/**
	 * @return Returns the current messages as String and empties the queue
	 * */
	public static String dequeueMsg() {
		// The text is taken before the queue is cleared, so the caller gets the messages that were
		// queued.
		String sMsgQueue = mMsgQueue.toString();
		MessageHandler.clearMsgQueue();
		return sMsgQueue;
	}
}
