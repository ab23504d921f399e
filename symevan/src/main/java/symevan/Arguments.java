/*
 * Splits a command string into at most 256 tokens held in a reused array, with a count that limits
 * which slots GetArgument may return. CreateArguments fills both, Clear resets only the count, and
 * too many tokens raise ArgumentException.
 */
package symevan;

import java.util.StringTokenizer;

/*****************************************************************************
 FileName	: Arguments.java
 ****************************************************************************/

public class Arguments {
    private static final int MAX_ARGS = 256;
    private int iArgCount;
    private String strArgs[] = null;

    /**
     * Old strings stay in the array but become unreachable, because GetArgument checks the index
     * against the count.
     */
    public void Clear() {
        iArgCount = 0;
    }

    public int GetArgCount() {
        return iArgCount;
    }

    public String GetArgument(int index) throws ArgumentException {
        if (index >= iArgCount)
            throw new ArgumentException(ArgumentException.ARG_ERR_INVALID_ARGUMENT);
        return strArgs[index];
    }

    private boolean CreateArgumentsInternal(String in,String delimiters) throws ArgumentException {
        StringTokenizer token = new StringTokenizer(in, delimiters);
        // The count is set before the limit check and reset to 0 on failure, so a too-long line
        // also discards the previous arguments; e.g. 257 tokens leave GetArgCount at 0.
        iArgCount = token.countTokens();
        if (iArgCount > MAX_ARGS) {
            iArgCount = 0;
            throw new ArgumentException(ArgumentException.ARG_ERR_TOO_MANY_ARGUMENTS);
        }
        for (int i=0;token.hasMoreTokens() && i < MAX_ARGS;i++) {
            strArgs[i] = new String();
            strArgs[i] = token.nextToken();
        }
        return true;
    }

    /**
     * Uses space and tab as delimiters, so "set  user\tadmin" gives three arguments; runs of
     * delimiters produce no empty tokens.
     */
    public void CreateArguments(String in) throws ArgumentException {
        if (!CreateArgumentsInternal(in," \t"))
            throw new ArgumentException(ArgumentException.ARG_ERR_UNABLE_TO_CREATE_ARGUMENTS);
    }

    public void CreateArguments(String in,String delimiters) throws ArgumentException {
        if (!CreateArgumentsInternal(in,delimiters))
            throw new ArgumentException(ArgumentException.ARG_ERR_UNABLE_TO_CREATE_ARGUMENTS);
    }

    public Arguments() {
        iArgCount = 0;
        strArgs = new String[MAX_ARGS];
    }
}
