package SolmeLia;

//*************************************************************************************
// UTRContiguousArray
// 
// p defines the smallest allowable index (the largest is n-1), and requires p>=0
// The array elements are laid out in a contiguous row major (lexicographic) order in
// a double[] data of size:
// (n-p)*(n-p+1)/2 
// 
// for (int i = p; i<n; i++) for (int j = i; j < n; j++) -- row major order)
//        Subscript {i,j} is located at element 
//                        data[ (i-p)*(n-p) + (j-p) - (i-p)*(i-p+1)/2]  (row major arrangement)
//                        data[ (i-p)*(n-p) + (j-p) - ((i-p)*(i-p+1)>>1)]
//
// of data
//*************************************************************************************
public class UTRContiguousArray {

	  int p;
	  int n;
	  double data[];
	   
	 public UTRContiguousArray (int p, int n) {
		  this.p = p; 
		  this.n = n;
		  // For p=4, n=15 this is 66 elements, the last at index 65.
		  data = new double[(n-p)*(n-p+1)/2];
	 }
	 
	 public void set(int i, int j, double x) {
		 // Row i-p starts after (i-p)(n-p) - (i-p)(i-p-1)/2 elements. For p=4, n=15, i=j=5 the
		 // index is 11+1-1 = 11, just past row 4's eleven entries.
		 data[(i-p)*(n-p) + (j-p) - ((i-p)*(i-p+1)>>1) ] = x; }
	 
	 public double get(int i, int j) {
		 return data[(i-p)*(n-p) + (j-p) - ((i-p)*(i-p+1)>>1) ]; }
	 
	 public static void main (String[] args) {
		   int p = 4;
		   int n = 15;
		   UTRContiguousArray UTR = new UTRContiguousArray(p, n);
		   for (int i = p; i < n; i++)
		     for (int j = i; j < n; j++) 
			   UTR.set(i,j,i+j);
		   for (int i = p; i < n; i++)
		     for (int j = i; j < n; j++) {
			   System.out.print(UTR.get(i,j)+", ");
			   if (j==n-1) System.out.println();
		     }	  
	  }	
}
