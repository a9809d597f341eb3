package Statistics;

import jas.hist.HasStyle;
import jas.hist.JASHist1DHistogramStyle;
import jas.hist.JASHistStyle;
import jas.hist.Rebinnable1DHistogramData;

/**
 *  An implementation of Rebinnable1DHistogramData whose nBins equal bins never change.
 *  nSamples values are drawn from nextSampleValue() and counted into the bins.
 */

public abstract class FixedBinDataSource implements Rebinnable1DHistogramData, HasStyle {
	String name;
	int nSamples, nBins;
	boolean smoothBinHeights, normalizeArea;
	double minVal, maxVal;
	double[] binHeights;

    /** Class constructor; the range is chosen later, by initBinCounts
     *  @param aName the data source name
     *  @param aSmoothBinHeights replace each height by the mean of itself and its neighbours
     *  @param aNormalizeArea divide the counts by nSamples times the bin width
     */
	public FixedBinDataSource(String aName, String anXAxisLabel, int aNSamples, int aNBins, boolean aSmoothBinHeights, boolean aNormalizeArea) {
		name = aName;
		nSamples = aNSamples;
		nBins = aNBins;
		smoothBinHeights = aSmoothBinHeights;
		normalizeArea = aNormalizeArea;
	}

	/**
	 * These bounds are kept unless initBinCounts(true) or the two-argument initBinCounts later
	 * replaces them.
	 */
	public FixedBinDataSource(String aName, String anXAxisLabel, int aNSamples, int aNBins, boolean aSmoothBinHeights, boolean aNormalizeArea, double aMinVal, double aMaxVal) {
		this(aName, anXAxisLabel, aNSamples, aNBins, aSmoothBinHeights, aNormalizeArea);
		minVal = aMinVal;
		maxVal = aMaxVal;
	}

	// dummy only tells this constructor apart from the one before
	public FixedBinDataSource(String aName, String anXAxisLabel, int aNSamples, int aNBins, boolean aSmoothBinHeights, boolean aNormalizeArea, double aMinVal, double aMaxVal, int dummy) {
		this(aName, anXAxisLabel, aNSamples, aNBins, aSmoothBinHeights, aNormalizeArea, aMinVal, aMaxVal);
	}

	/**
	 * Called nSamples times on each initBinCounts call; each call should give a new draw.
	 */
	abstract public double nextSampleValue();

	/**
	 *  Draws nSamples values and counts them into the bins.
	 *  @param rangeFromSamples the range becomes the smallest to the largest sample
	 */
	public void initBinCounts(boolean rangeFromSamples) {
		// All samples are stored first because, with rangeFromSamples, the range must be known
		// before any value can be binned.
		double[] samples = new double[nSamples];
		for (int i = 0; i < nSamples; i++) samples[i] = nextSampleValue();
		if (rangeFromSamples) {
			// Starting at the infinities lets the first sample set both ends; with nSamples 0 the
			// ends stay infinite.
			minVal = Double.POSITIVE_INFINITY;
			maxVal = Double.NEGATIVE_INFINITY;
			for (double x : samples) {
				minVal = Math.min(minVal, x);
				maxVal = Math.max(maxVal, x);
			}
		}
		// Bin k covers [minVal + k*w, minVal + (k+1)*w); a value equal to maxVal falls in the last bin.
		double w = (maxVal - minVal)/nBins;
		double[] counts = new double[nBins];
		// If all samples are equal, w is 0, 0/0 is NaN and the int cast gives 0, so every value
		// lands in bin 0. Values outside the range are dropped but still count in nSamples when
		// normalising, so the area is then below 1.
		for (double x : samples)
			if (x >= minVal && x <= maxVal) counts[Math.min((int)((x - minVal)/w), nBins-1)]++;
		if (normalizeArea)
			for (int k = 0; k < nBins; k++) counts[k] /= nSamples*w;
		binHeights = counts;
		// A new array is needed because each average must use unsmoothed neighbours; smoothing in
		// place would feed already changed heights into the next bin.
		if (smoothBinHeights) {
			binHeights = new double[nBins];
			for (int k = 0; k < nBins; k++) {
				// End bins have one neighbour and average two values: heights 0.75, 0, 0, 0.25
				// give 0.375 first and 0.125 last.
				int from = Math.max(k-1, 0), to = Math.min(k+1, nBins-1);
				for (int l = from; l <= to; l++) binHeights[k] += counts[l];
				binHeights[k] /= to - from + 1;
			}
		}
	}

	public void initBinCounts() {
		initBinCounts(false);
	}

	public void initBinCounts(double aMinVal, double aMaxVal) {
		minVal = aMinVal;
		maxVal = aMaxVal;
		initBinCounts(false);
	}

    /**
     * Always returns the fixed bin heights, whatever bin count or range is requested.
     */
	public double[][] rebin(int rBins, double rMin, double rMax, boolean wantErrors, boolean hurry) {
		// wantErrors and hurry are ignored, and the stored array itself is returned, so writing to
		// the result changes the heights.
		return new double[][] { binHeights };
	}

	public String[] getAxisLabels() {
		return null;
	}

	public double getMin() {
		return minVal;
	}

	public double getMax() {
		return maxVal;
	}

	public boolean isRebinnable() {
		// Matches rebin, which ignores the requested bin count and range.
		return false;
	}

	public int getBins() {
		return nBins;
	}

	public int getAxisType() {
		return DOUBLE;
	}

	public String getTitle() {
		return name;
	}

	public JASHistStyle getStyle() {
		JASHist1DHistogramStyle style = new JASHist1DHistogramStyle();
		style.setShowErrorBars(false);
		return style;
	}
}
