/*
 * Maps a group name, ignoring case, to its 1-based position in the table, and fills a
 * FlashCMVHeader from four arguments.
 */
package symevan;

public class ParseCMV {
	private static String[] strCmvLookupTable = new String[] { "CNTL", "STAT",
			"INFO", "TEST", "OPTN", "RATE", "PLAM", "CNFG", "", };

	private int MatchCmv(String in) {
		for (int i = 0; strCmvLookupTable[i].length() != 0; i++)
			if (in.compareToIgnoreCase(strCmvLookupTable[i]) == 0) {
				return i + 1;
			}
		return 0;
	}

	public static String MatchCmv(int in) {
		in--;
		if (in < 0 || in >= strCmvLookupTable.length)
			return null;
		return strCmvLookupTable[in];
	}

	public boolean GetCmv(Arguments args, FlashCMVHeader cmv)
			throws NumberFormatException, ArgumentException {
		cmv.SetGroup((short) MatchCmv(args.GetArgument(0)));

		if (cmv.GetGroup() == 0)
			return false;

		// Address and index are parsed as decimal and cast to short, so 70000 becomes 4464; data
		// is parsed as hex.
		cmv.SetAddress((short) Integer.parseInt(args.GetArgument(1), 10));

		cmv.SetIndex((short) Integer.parseInt(args.GetArgument(2), 10));

		cmv.SetData(Integer.parseInt(args.GetArgument(3), 16));
		return true;
	}

};
