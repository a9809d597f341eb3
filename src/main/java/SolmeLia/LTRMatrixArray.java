package SolmeLia;

import LinAlg.ColtMatrix;

//*********************************************************************************
// LTRMatrixArray
//
// defines a 1 dimensional Java array of 2 dimensional lower triangular
// Java arrays. The lower triangular data are held in row major order in a 3 
// dimensional Java array, i.e. Java array of Java Arrays of Java Arrays
// Matrix t is (n-t-1) by (n-t-1) and there are n-1 of them.
//
//		----------------------
//		   E !	    .     !
//		     !       .    !
//		     !        .   !
//   n-1     !         .  !  (t)
//		   D  !   C      !
//		     !            !
//		     !            !
//		   B ! A          !
//		--------------------
//		        n-t
//
// Matrix Data
//          data[t][i][j] with 0 <= j <= i < n-t-1, t = 0,1,..n-2 
//
//*********************************************************************************
public class LTRMatrixArray 
{
   int n;
   double data[][][];  // data[t][i][j]
   
   public LTRMatrixArray (int n) {
      this.n=n;
      // Matrix t has side n-t-1, so the last one, t=n-2, is 1 by 1. n below 1 makes the first
      // allocation throw NegativeArraySizeException.
      data   = new double[n-1][][];
      for (int t = 0; t<n-1; t++) {
    	 // Row i holds columns 0..i, so it has i+1 entries.
    	 data[t] = new double[n-t-1][];
    	 for (int i = 0; i<n-t-1; i++) 
    	    data[t][i] = new double[i+1];
      }
   }
   /**
    * This returns the internal arrays, so writes to the result change this object.
    */
   public double[][][] getMatrices() { return data; }
   //************************************************************************
   // Initialize matrix at time t with a ColtMatrix
   //************************************************************************
   public void initialize(int t, ColtMatrix C) {
	   // Only the lower triangle of C's leading (n-t-1) square is read. Entries above the diagonal
	   // are ignored.
	   for (int i = 0; i < n-t-1 ; i++)
		 for (int j = 0; j <= i; j++) 
		   data[t][i][j] = C.getQuick(i,j);
   } 
   //************************************************************************
   // Initialize matrix with a subclass of DoubleFunction 
   //************************************************************************
   public void initialize(DoubleFunction f) {
	  // The three-argument valueAt is called. A DoubleFunction overriding only another arity fills
	  // zeros.
	  for (int t = 0; t < n-1; t++)
	    for (int i = 0; i < n-t-1; i++)
	      for (int j = 0; j <= i; j++) 
		    data[t][i][j] = f.valueAt(t,i,j);
   } 
   public String toString() {
	   String string = "Array of "+(n-1)+" upper triangular matrices\n\n";
	   for (int t = 0; t < n-1; t++) {
		 string += "\nMatrix("+t+"):\n"; 
		 for (int i = 0; i < n-t-1; i++) {
		   // Each row has i+1 entries, and the diagonal entry ends the line.
		   for (int j = 0; j < i; j++) 
			 string += data[t][i][j]+", ";	
		   string += data[t][i][i]+"\n"; 	   
		 }
		 
	   }
	   return string;
   }
   public static void main (String args[]) {
	   int n = 10;
	   DoubleFunction f = new DoubleFunction () {
		public double valueAt(int t, int i, int j) { return i+j; }
	   };
	   LTRMatrixArray cvm = new LTRMatrixArray (n);
	   cvm.initialize(f);
	   System.out.print(cvm.toString());
   }

}
