package SolmeLia;

import LinAlg.ColtMatrix;

//*********************************************************************************
//
// defines a 2 dimensional Java array of upper triangular Java arrays.
// The upper triangular 2 dimensional data are held in row major order; row i
// holds the elements j = i..n-1. A matrix is n by n.
//
//		-----------
//		!	     \  !
//		!	  \     !
//		!	\ !
//		!  \    !
//		\	      !
//		-----------
//              n
//*********************************************************************************
public class UpperTriangularArray {

  int n;	
  double[][] data;
  
  public UpperTriangularArray (int n) { 
	  this.n=n;
	  data = new double[n][];
      for (int i = 0; i<n; i++) 
    	  data[i] = new double[n-i];
  }
  /**
   * This returns the internal rows, so writes to the result change this object.
   */
  public double[][] getData() { return data; }
  
  public void initialize(ColtMatrix C) {
	for (int i = 0; i < n ; i++)
	  for (int j = i; j < n; j++) 
	    data[i][j-i] = C.getQuick(i,j);
  }
  
  public void initialize(DoubleFunction f) {
	for (int i = 0; i < n ; i++)
	  for (int j = i; j < n; j++) 
	    data[i][j-i] = f.valueAt(i,j);
  }
  
  public String toString() {
  	String string = "Lower triangular "+n+" by "+n+" matrix:\n\n";
	for (int i = 0; i <n; i++) {
		int j; 
		for (j = i; j <n-1; j++) string += data[i][j-i]+", ";
		// Column n-1 sits at offset n-1-i, and each row ends with it.
		string += data[i][n-1-i]+"\n"; 
	}
	return string;
  }

  public static void main (String args[]) {
      int n = 15;
      UpperTriangularArray utr = new UpperTriangularArray(n);
      utr.initialize(
      new DoubleFunction() {
    	  public double valueAt(int i, int j) { return i+j; }
      });
      System.out.println(utr.toString());
  }
}
