package Statistics;

import jas.hist.HasStyle;
import jas.hist.JASHist1DHistogramStyle;
import jas.hist.JASHistStyle;
import jas.hist.Rebinnable1DHistogramData;

import java.awt.Color;

/**
 *  A simple implementation of Rebinnable1DHistogramData which represents
 *  a single point of data as one bar of width w centered on x.
 */

public class PointDataSource implements Rebinnable1DHistogramData, HasStyle{
    double x, y, w;
    String name;
    Color barColor;


    /**
     *  Defines the only data point.
     *  @param aName the title of the data source.
     *  @param aX the x-value of the data point.
     *  @param aY the y-value of the data point.
     *  @param width the width of the bar.
     *  @param aBarColor the color of the bar.
     */
    public PointDataSource(String aName, double aX, double aY, double width, Color aBarColor) {
        x = aX;
        y = aY;
        w = width;
        name = aName;
        barColor = aBarColor;
    }
    /**
     * Always returns a single bin holding y, whatever bin count or range is requested, since the
     * source is not rebinnable.
     */
    public double[][] rebin(int rBins, double rMin, double rMax, boolean wantErrors, boolean hurry) {
        double result[][] = new double[1][1];
        result[0][0] = y;
        return result;
    }

    public String[] getAxisLabels() {
        return null;
    }

    /**
     * The bar spans w centered on x; x=3, w=2 gives the range 2 to 4.
     */
    public double getMin() {
        return x-w/2.0;
    }

    public double getMax() {
        return x+w/2.0;
    }

    public boolean isRebinnable() {
        return false;
    }

    public int getBins() {
        return 1;
    }

    public int getAxisType() {
        return DOUBLE;
    }

    public String getTitle() {
        return name;
    }    

    /**
     * A fresh style is built on each call, with error bars off and the bar in the given color.
     */
    public JASHistStyle getStyle() {
        JASHist1DHistogramStyle style = new JASHist1DHistogramStyle();
        style.setShowErrorBars(false);
        style.setHistogramBarColor(barColor);
        return style;
    }
}
