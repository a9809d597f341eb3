package Statistics;

import cern.jet.random.Poisson;
import cern.jet.random.engine.RandomEngine;

public class PoissonVariable extends RandomVariable{
	// Default engines are seeded from the clock, so variables made in the same millisecond would
	// draw the same values; all of them share this one engine instead.
	static RandomEngine engine = RandomEngine.makeDefault();
	double lambda;
	Poisson poissonGenerator;

	public PoissonVariable(double aLambda){
		lambda = aLambda;
		poissonGenerator = new Poisson(lambda, engine);
	}

	/**
	 * t is ignored; every draw is independent of time.
	 */
	public double getValue(int t){
		return poissonGenerator.nextInt();
	}
}
