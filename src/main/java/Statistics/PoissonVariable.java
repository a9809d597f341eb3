package Statistics;

import cern.jet.random.Poisson;
import cern.jet.random.engine.RandomEngine;

public class PoissonVariable extends RandomVariable{
	double lambda;
	Poisson poissonGenerator;

	public PoissonVariable(double aLambda){
		lambda = aLambda;
		// The generator draws from its own default random engine.
		poissonGenerator = new Poisson(lambda, RandomEngine.makeDefault());
	}

	/**
	 * t is ignored; every draw is independent of time.
	 */
	public double getValue(int t){
		return poissonGenerator.nextInt();
	}
}
