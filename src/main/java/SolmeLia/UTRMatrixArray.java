package SolmeLia;

import LinAlg.ColtMatrix;

//*********************************************************************************
// UTRMatrixArray
//
// defines a 1 dimensional Java array of 2 dimensional upper triangular
// Java arrays. The upper triangular 2 dimensional data are held in row major order 
// in a 3 dimensional Java array. Matrix t is (n-t-1) by (n-t-1) and there are n-1 of them.
//
//		-----------
//	 n-t !	      !   
//		!	      !    (t)
//		!	   \  !
//		!    \    !
//		  \	      !
//		\         !
//		-----------
//          n-t
//
//*********************************************************************************
public class UTRMatrixArray
{
   int n;
   double data[][][];  // data[t][i][j]
   
   public UTRMatrixArray (int n) {
      this.n=n;
      data   = new double[n-1][][];
      for (int t = 0; t<n-1; t++) {
    	 data[t] = new double[n-t-1][];
    	 for (int i = 0; i<n-t-1; i++) 
    	    data[t][i] = new double[n-t-1-i];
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
       // Only the upper triangle of C's leading size-by-size block is read.
       int size = n-t-1;
	   for (int i = 0; i < size ; i++)
		 for (int j = i; j < size; j++) 
		    data[t][i][j-i] = C.getQuick(i,j);
   } 
   //************************************************************************
   // Initialize matrix with a subclass of DoubleFunction 
   //************************************************************************
   public void initialize(DoubleFunction f) {
	  // The three-argument valueAt is called. Other arities fall back to DoubleFunction's 0.0.
	  for (int t = 0; t < n-1; t++)
	    for (int i = 0; i < n-t-1; i++)
	      for (int j = i; j < n-t-1; j++) 
		    data[t][i][j-i] = f.valueAt(t,i,j);
   } 
   public String toString() {
	   String string = "Array of "+(n-1)+" upper triangular matrices\n\n";
	   for (int t = 0; t < n-1; t++) {
		 string += "\nMatrix("+t+"):\n"; 
		 for (int i = 0; i < n-t-1; i++) {
		   for (int j = i; j < n-t-2; j++) 
			 string += data[t][i][j-i]+", ";	
		   // The last column n-t-2 sits at offset n-t-2-i and ends the line.
		   string += data[t][i][n-t-2-i]+"\n"; 	   
		 }
		 
	   }
	   return string;
   }
   public static void main (String args[]) {
	   int n = 10;
	   DoubleFunction f = new DoubleFunction () {
		public double valueAt(int t, int i, int j) { return i+j; }
	   };
	   UTRMatrixArray cvm = new UTRMatrixArray (n);
	   cvm.initialize(f);
	   System.out.print(cvm.toString());
   }
}
