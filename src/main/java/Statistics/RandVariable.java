package Statistics;

public abstract class RandVariable {
	double mean;		//  The mean of the random variable

	public RandVariable(){
	};

	public RandVariable(double theMean) {
		mean = theMean;
	}

	abstract public double nextValue(int t);

	/** Generate N new random values at time t and return the mean of those values
	 *  @param t the time passed to nextValue
	 *  @param N # of new random values to generate
	 */

	public double conditionalMean(int t, int N) {
		double sum_X = 0;
		for(int i=0; i < N; i++){
			// Each call draws fresh values, so repeated calls give different means.
			sum_X = sum_X + nextValue(t);
		}
		return sum_X/N;
	}

	/** Generate N new random values and return the mean of those new values
	 *  @param N # of new random values to generate
	 */
	public double mean(int N) {
		return conditionalMean(0, N);
	}
}
