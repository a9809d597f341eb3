package Statistics;

public abstract class RandomVariable {
	/**
	 * mean(N) never reads this field; it estimates from new draws.
	 */
	double mean;		//  The mean of the random variable

	public RandomVariable(){
	};

	public RandomVariable(double theMean) {
		mean = theMean;
	}

	/**
	 * mean(N) always passes t = 0.
	 */
	abstract public double getValue(int t);

	/** Generate N new random values at time t and return the mean of those values
	 *  @param t the time passed to getValue
	 *  @param N # of new random values to generate
	 */

	public double conditionalMean(int t, int N) {
		double sum_X = 0;
		for(int i=0; i < N; i++){
			// Each call draws fresh values, so repeated calls give different means.
			sum_X = sum_X + getValue(t);
		}
		// N of 0 gives 0.0/0, which is NaN.
		return sum_X/N;
	}

	/** Generate N new random values and return the mean of those new values
	 *  @param N # of new random values to generate
	 */
	public double mean(int N) {
		return conditionalMean(0, N);
	}
}
