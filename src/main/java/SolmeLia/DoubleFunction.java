/*
 * Index function returning 0.0 for any arguments; subclasses override the valueAt they need.
 */
package SolmeLia;

public class DoubleFunction
{
	public DoubleFunction () {}
	public double valueAt(int t, int i, int j) {return 0.0;}
	
	public double valueAt(int i, int j) {return 0.0;}
	public double valueAt(int i) {return 0.0;}
}
