package SolmeLia;

//*************************************************************************************
// LTRContiguousArray
// 
// p defines the smallest allowable index (the largest is n-1), and requires p>=0
// The array elements are laid out in a contiguous row major (lexicographic) order in
// a double[] data of size:
// (n-p)*(n-p+1)/2 
// 
// for (int i = p; i<n; i++) for (int j = p; j <= i; j++) -- row major order)
//        Subscript {i,j} is located at element 
//                        data[ j-p + (i-p)*(i-p+1)/2 ] 
//                        
//                        data[ j-p + ((i-p)*(i-p+1)>>1)]
//
// of data
//*************************************************************************************
public class LTRContiguousArray
{
	   int p;
	   int n;
	   double data[];
	   
	   public LTRContiguousArray (int p, int n) {
		  this.p = p; 
		  this.n = n;
		  // For p=4, n=15 this is 11*12/2 = 66 elements.
		  data = new double[(n-p)*(n-p+1)/2];
	   }
	   public void set(int i, int j, double x) { 
		   // Rows p..i-1 hold 1+2+...+(i-p) elements. For p=4, i=6, j=5 the index is 1+3 = 4.
		   // Indices are not checked, and j>i lands silently in a later row.
		   data[j-p + ((i-p)*(i-p+1)>>1) ] = x;
	   }
	   public double get(int i, int j) {
		   return data[j-p + ((i-p)*(i-p+1)>>1) ]; 
	   }
	   
	   public static void main (String[] args) {
		   int p = 4;
		   int n = 15;
		   LTRContiguousArray LTR = new LTRContiguousArray(p, n);
		   for (int i = p; i < n; i++)
		     for (int j = p; j <= i; j++) 
			   LTR.set(i,j,i+j);
		   for (int i = p; i < n; i++)
		     for (int j = p; j <= i; j++) {
			   System.out.print(LTR.get(i,j)+", ");
			   if (j==i) System.out.println();
		     }	  
	   }
	   
	   
}
