package SolmeLia;

//*************************************************************************************
// PURPOSE:
//
// defines a 2 dimensional Java array of upper triangular Java arrays.
// Row i holds the elements j = i..n-1 of the upper triangle. A matrix is n-p by n-p.
//
//		-----------
//		!	      !
//		!	      ! 
//		!	   /  !
//		!    /    !
//		  /	      !
//		/	      !
//		-----------
//*************************************************************************************
public class UTRArray {

  int p;
  int n;	
  double[][] data;

  
  public UTRArray (int p, int n) { 
	  this.p = p; this.n = n;
	  data   = new double[n-p][];
      // Row i holds columns i..n-1 at data[i-p][j-i]. For p=4, n=15 row 4 has 11 entries and row
      // 14 has 1.
      for (int i = p; i<n; i++) data[i-p] = new double[n-i];
  }
  /**
   * Valid only for p <= i <= j < n. Any j<i gives a negative offset and throws.
   */
  public void set(int i, int j, double x) { data[i-p][j-i] = x; }  // data[i][j] = x
  public double get(int i, int j) { return data[i-p][j-i]; }
  public String toString() {
  	String string = "Upper triangular "+n+" by "+n+" matrix:\n\n";
	for (int i = p; i <n; i++) {
		int j; 
		for (j = i; j <n-1; j++) string += data[i-p][j-i]+", ";
		string += data[i-p][n-1-i]+"\n"; 
	}
	return string;
  }

  public static void main (String args[]) {
  	  int p = 4;
   	  int n = 15;
      UTRArray utr = new UTRArray(p, n);
      System.out.println(utr.toString());
  }
}
