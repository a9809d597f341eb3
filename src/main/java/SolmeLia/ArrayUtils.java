/*
 * Builds plain-text listings of a vector or a jagged matrix by string concatenation: a header line
 * with the length or row count, then each row's values separated by commas and ended by a newline.
 */
package SolmeLia;

public class ArrayUtils
{
    //*************************************************************************
    // toString (DISPLAYS A VECTOR)
    //*************************************************************************
	public static String toString(double[] vec) {
		int n = vec.length;
		String str = n+" vector:\n";
		for (int i = 0; i < n-1; i++) str+=vec[i]+", ";
		// The last value is appended apart so it gets no trailing comma; an empty vector reaches
		// index -1 and throws ArrayIndexOutOfBoundsException.
		str+=vec[n-1]+"\n";
		return str;
	}
	//*************************************************************************
    // toString (DISPLAYS A MATRIX)
    //*************************************************************************
    public static String toString(double A[][]) {
        int n=A.length;
        String str="Zero based two dimensional java array of doubles,\n"+n+" rows:\n";
        for(int i=0; i<n; i++)
        {
            // Each row uses its own length, so ragged rows print in full.
            int n_i= A[i].length;
            for (int j = 0; j < n_i-1; j++) str+=A[i][j]+", ";
            str+=A[i][n_i-1]+"\n";
        }
        return str;
    }
}
