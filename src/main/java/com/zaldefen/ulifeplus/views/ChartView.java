/*
 * Draws a time-series chart of RhRecord readings. It has a background of alternating stripes or of
 * four colored value bands, axis labels, and a line through the readings inside the current time
 * window. Plot geometry comes from the display width in initSize, not from the view's measured
 * size. Callers set the value range, y labels, chart type and point type, then pass the records to
 * setChartPoints, which fixes a 24-hour window, builds nine x labels and posts a redraw.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.ui.setting.wbgt.RhRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ChartView extends View {

    /**
     * Plot rectangle in pixels; plotTop is a fixed 20-pixel top margin and the rest come from
     * initSize.
     */
    double plotLeft, plotTop = 20, plotWidth, plotHeight, plotRight;
    List<String> xLabels, yLabels;
    int xLabelCount, yLabelCount, viewWidth;
    /**
     * 0 draws the striped grid and 1 the value bands; any other value draws no background and no
     * axis labels.
     */
    int chartType = 0;
    /**
     * Chooses the record field to plot: 0 wbgt, 1 temperature, 2 humidity times 100.
     */
    int pointType = 0;
    double valueMin, valueMax;
    double timeSpan;
    /**
     * Time window in epoch milliseconds; positions inside it map linearly onto plotWidth.
     */
    double rangeStart, rangeEnd;
    public long baseTime = -1;
    /**
     * Window end, set to the current time by the first setXTextByNum call and kept afterwards
     * unless baseTime replaces it.
     */
    long endTime = -1;

    List<RhRecord> dataPoints = new ArrayList<>();
    private Path linePath;

    public ChartView(Context context) {
        super(context);
        linePath = new Path();
        initSize();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePath = new Path();
        initSize();
    }


    /**
     * Clamps the time into the window, then scales linearly. With rangeStart 0, rangeEnd 24 h,
     * plotLeft 162 and plotWidth 756, a time of 6 h maps to 162 + 189 = 351.
     */
    public double timeToX(double time) {
        if (time < rangeStart) time = rangeStart;
        if (time > rangeEnd) time = rangeEnd;
        double x = (time - rangeStart) / (rangeEnd - rangeStart) * plotWidth;
        double returnX = x + plotLeft;
        if (returnX - plotLeft < 0) {
            returnX = plotLeft;
        }
        if (returnX > plotWidth + plotLeft) {
            returnX = plotWidth + plotLeft;
        }
        return returnX;
    }

    /**
     * NaN values and unknown point types fall back to valueMin and land on the bottom edge. Values
     * are clamped, and y grows downward, so valueMax sits at plotTop. With range 0 to 40,
     * plotHeight 529.2 and a value of 30, y = 10 / 40 x 529.2 + 20 = 152.3.
     */
    public double valueToY(RhRecord item) {
        double value = Double.NaN;
        if (pointType == 0) {
            value = item.getWbgt();
        } else if (pointType == 1) {
            value = item.getTemperature();

        } else if (pointType == 2) {
            value = item.getHumidity();
            value = value * 100;

        }
        if (Double.isNaN(value)) value = valueMin;
        if (value < valueMin) value = valueMin;
        if (value > valueMax) value = valueMax;
        return (valueMax - value) / (valueMax - valueMin) * plotHeight + plotTop;
    }

    public void initSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        viewWidth = wm.getDefaultDisplay().getWidth();
        int viewHeight = wm.getDefaultDisplay().getHeight();
        // 7 * viewWidth / 10 is integer division. A 1080-pixel-wide display gives plotWidth 756,
        // plotHeight 529.2, plotLeft 162 and plotRight 918, which centers the plot horizontally.
        plotWidth = 7 * viewWidth / 10;
        plotHeight = plotWidth * 7 / 10;
        plotLeft = (viewWidth - plotWidth) / 2;
        plotRight = plotLeft + plotWidth;
    }

    /**
     * min must be below max, because every y mapping divides by max - min.
     */
    public void setValueRange(int min, int max) {
        valueMin = min;
        valueMax = max;
    }

    public void drawGrid(Canvas canvas) {
        Paint paintSquare = new Paint();
        paintSquare.setStyle(Paint.Style.FILL);
        paintSquare.setColor(Color.parseColor("#EDEDED"));
        Paint paintSquareOther = new Paint();
        paintSquareOther.setStyle(Paint.Style.FILL);
        paintSquareOther.setColor(Color.parseColor("#E4E4E4"));
        // Draws yLabelCount - 1 stripes of equal height, alternating from the lighter color at the
        // top; fewer than two y labels draw no stripe.
        double heightSpace=plotHeight/(yLabelCount-1);
        for (int i = 0; i < yLabelCount - 1; i++) {
            if (i % 2 == 0) {
                canvas.drawRect((int) plotLeft, (int) (plotTop + heightSpace*i), (int) (plotRight), (int) (plotTop+heightSpace*(i+1)), paintSquare);
            } else {
                canvas.drawRect((int) plotLeft, (int) (plotTop + heightSpace*i), (int) (plotRight), (int) (plotTop+heightSpace*(i+1)), paintSquareOther);
            }
        }
        drawXLabels(canvas);
        drawYLabels(canvas);
    }

    public void drawBands(Canvas canvas) {
        Paint paintSquareOther = new Paint();
        paintSquareOther.setStyle(Paint.Style.FILL);
        paintSquareOther.setColor(getResources().getColor(R.color.humitrue_cautions));
        // Band edges use the valueToY formula without clamping, at values 25, 28 and 31, and the
        // top band reaches plotTop because valueMax - valueMax is 0. The bands stack bottom to top
        // in that order only when valueMin <= 25 and valueMax >= 31.
        double boundaryCautions = (valueMax - 25) / (valueMax - valueMin) * plotHeight + plotTop;
        canvas.drawRect((int) plotLeft, (int) (boundaryCautions), (int) (plotRight), (int) (plotTop + plotHeight), paintSquareOther);
        paintSquareOther.setColor(getResources().getColor(R.color.humitrue_warning));
        double boundaryWarning = (valueMax - 28) / (valueMax - valueMin) * plotHeight + plotTop;
        canvas.drawRect((int) plotLeft, (int) (boundaryWarning), (int) (plotRight), (int) (boundaryCautions), paintSquareOther);
        paintSquareOther.setColor(getResources().getColor(R.color.humitrue_severe_warning));
        double boundarySevereWarning = (valueMax - 31) / (valueMax - valueMin) * plotHeight + plotTop;
        canvas.drawRect((int) plotLeft, (int) (boundarySevereWarning), (int) (plotRight), (int) (boundaryWarning), paintSquareOther);
        paintSquareOther.setColor(getResources().getColor(R.color.humitrue_danger));
        double boundaryDanger = (valueMax - valueMax) / (valueMax - valueMin) * plotHeight + plotTop;
        canvas.drawRect((int) plotLeft, (int) (boundaryDanger), (int) (plotRight), (int) (boundarySevereWarning), paintSquareOther);
        drawXLabels(canvas);
        drawYLabels(canvas);
    }

    /**
     * Builds the line point by point. The next record's position is carried forward in startX and
     * startY, so each record is projected once, as the look-ahead. A run is stroked and the path
     * reset when the step to the next record exceeds 360000 ms, goes back in x or leaves the
     * window. For records at 10:00, 10:03 and 10:15, the 12-minute gap ends the first run after
     * 10:03, and 10:15 starts a new one. Records are expected in ascending time order.
     */
    public void drawCurve(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#332C2B"));
        paint.setAntiAlias(true);
        // Path corners are rounded with a 50-pixel radius.
        paint.setPathEffect(new CornerPathEffect(50));
        paint.setStyle(Paint.Style.STROKE);//不填充
        paint.setStrokeWidth(2);
        double startX = Double.NaN;
        double startY = Double.NaN;
        double lastX = Double.NaN;
        double lastY = Double.NaN;
        double lastLastX = Double.NaN;
        double lastLastY = Double.NaN;
        boolean open = false;
        //绘制开始
        for (int i = 0; i < dataPoints.size(); ++i) {
            double currentTime = dataPoints.get(i).getTime();
            // A record outside the window strokes any open run before being skipped.
            if (currentTime > rangeEnd || currentTime < rangeStart) {
                if (open) {
                    canvas.drawPath(linePath, paint);
                    linePath.reset();//去除重复的路线
                    open = false;
                }
                continue;
            }
            //起点
            if (Double.isNaN(startX)) {
                RhRecord record = dataPoints.get(i);
                startX = timeToX(record.getTime());
                startY = valueToY(record);
            }
            if (Double.isNaN(lastX)) {
                if (i > 0) {
                    RhRecord preItem = dataPoints.get(i - 1);
                    double prevTime = preItem.getTime();
                    if (prevTime > rangeEnd || prevTime < rangeStart || prevTime > currentTime) {
                        lastX = startX;
                        lastY = startY;
                    } else {
                        lastX = timeToX(prevTime);
                        lastY = valueToY(preItem);
                    }
                } else {
                    lastX = startX;
                    lastY = startY;

                }
            }
            if (Double.isNaN(lastLastX)) {
                if (i > 1) {
                    //确认前一个点也是现在&& ！= 当前点 不和当前点重合
                    RhRecord pre2Item = dataPoints.get(i - 2);
                    double prev2Time = pre2Item.getTime();
                    if (prev2Time > rangeEnd || prev2Time < rangeStart || prev2Time > currentTime) {
                        lastX = startX;
                        lastY = startY;
                    } else {
                        lastLastX = timeToX(prev2Time);
                        lastLastY = valueToY(pre2Item);
                    }
                } else {
                    lastLastX = lastX;
                    lastLastY = lastY;

                }
            }
            double currentX = 0;
            double currentY = 0;
            // The last record has no successor, so the look-ahead repeats its own position.
            if (i < dataPoints.size()-1) {
                RhRecord nextItem = dataPoints.get(i + 1);
                currentX = timeToX(nextItem.getTime());
                currentY = valueToY(nextItem);
            }else{
                currentX=startX;
                currentY=startY;
            }

            if (i < dataPoints.size() - 1) {
                double nextTime = dataPoints.get(i + 1).getTime();

                // The break appends the current point and strokes the path, so a lone point gives
                // a zero-length segment. It then clears every tracked position, so the next record
                // starts a fresh run.
                if (Math.abs(nextTime - currentTime) > 360000 || currentX < startX || nextTime > rangeEnd || nextTime < rangeStart) {
                    if (Double.isNaN(lastLastX)) {
                        lastLastX = startX;
                        lastLastY = startY;
                    }
                    if (Double.isNaN(lastX)) {
                        lastX = startX;
                        lastY = startY;

                    }
                    if (!open) {
                        linePath.moveTo((float) startX, (float) startY);
                        open = false;
                    }
                    linePath.lineTo((float) startX, (float) startY);
                    //绘制结束
                    canvas.drawPath(linePath, paint);
                    linePath.reset();//去除重复的路线
                    open = false;
                    startX = Double.NaN;
                    startY = Double.NaN;
                    lastX = Double.NaN;
                    lastY = Double.NaN;
                    lastLastX = Double.NaN;
                    lastLastY = Double.NaN;
                    continue;
                }
            }

            // The first point of a run only moves the pen; later points extend the line.
            if (!open) {
                linePath.moveTo((float) (startX), (float) (startY));
                open = true;
            } else {
                linePath.lineTo((float) (startX), (float) (startY));
            }

            // Shifts the history back one step and adopts the look-ahead as the next iteration's
            // current point.
            lastLastX = lastX;
            lastLastY = lastY;

            lastX = startX;
            lastY = startY;

            startX = currentX;
            startY = currentY;


        }
        // Strokes the run still open after the last record; the reset below leaves the shared path
        // empty for the next draw.
        if (open) {
            open = false;
            canvas.drawPath(linePath, paint);
        }
        //绘制结束
        linePath.reset();//去除重复的路线
    }

    public void drawXLabels(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(getResources().getDimension(R.dimen.sp_10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Spreads labels over xLabelCount - 1 equal intervals: nine labels over 756 pixels are
        // 94.5 pixels apart, centered a w_26px dimension below the plot's bottom.
        double scaleX = plotWidth / (xLabelCount - 1);
        float px = getResources().getDimension(R.dimen.w_26px);
        for (int i = 0; i < xLabels.size(); i++) {
            canvas.drawText(xLabels.get(i), (int) (plotLeft + i * scaleX), (int) (plotHeight + px + plotTop), textPaint);
        }
    }

    public void drawYLabels(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(getResources().getDimension(R.dimen.sp_10));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Right-aligned 10 pixels left of the plot. The first label sits on the bottom edge and,
        // because the spacing uses plotHeight - 10, the last sits 10 pixels below plotTop.
        double scaleY = (plotHeight - 10) / (yLabelCount - 1);
        for (int i = 0; i < yLabels.size(); i++) {
            canvas.drawText(yLabels.get(i), (int) plotLeft - 10, (int) (plotHeight - i * scaleY + plotTop), textPaint);

        }

    }

    /**
     * Nine HH:mm labels in local time at eighths of timeSpan from rangeStart, both ends included.
     * A 24-hour window ending at 18:30 gives 18:30, 21:30, 00:30, and so on, through 18:30.
     */
    public List<String> getTextList() {
        List<String> timeString = new ArrayList<>();
        for (int i = 0; i < 9; ++i) {
            double startX = rangeStart + i * (timeSpan / 8);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis((long) startX);
            int hour = cal.get(GregorianCalendar.HOUR_OF_DAY);
            int minute = cal.get(GregorianCalendar.MINUTE);

            timeString.add(String.format("%02d", hour) + ":" + String.format("%02d", minute));
        }
        return timeString;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both background methods draw both label lists, so nothing is drawn until both are set.
        if (xLabels == null || yLabels == null)
            return;
        if (chartType == 0)
            drawGrid(canvas);
        else if (chartType == 1)
            drawBands(canvas);

        if (dataPoints == null || dataPoints.size() == 0)
            return;
        drawCurve(canvas);
    }


    /**
     * Keeps the given list itself rather than a copy, resets the window to 24 hours and posts a
     * redraw.
     */
    public void setChartPoints(List<RhRecord> items) {
        this.dataPoints = items;
        setXTextByNum(24);
    }

    public void setChartType(int type) {
        this.chartType = type;
    }

    public void setPointType(int type) {
        this.pointType = type;
    }

    /**
     * The next setXTextByNum call recomputes timeSpan from the window.
     */
    public void setxRange(int dstartX) {

        timeSpan = dstartX;
    }

    public void setxText(List<String> values) {
        this.xLabels = values;
        this.xLabelCount = values.size();
    }

    public void setyRange(int dmaxY) {

    }

    public void setyText(List<String> values) {
        this.yLabels = values;
        this.yLabelCount = values.size();
    }

    /**
     * Only 3, 6, 12 and 24 change the window, each ending at endTime and that many hours long. Any
     * other count keeps the previous window but still rebuilds the labels and redraws.
     */
    public void setXTextByNum(int num) {

        Calendar now = Calendar.getInstance();
        int nowHour = now.get(GregorianCalendar.HOUR_OF_DAY);
        int nowMinute = now.get(GregorianCalendar.MINUTE);
        int nowSecond = now.get(GregorianCalendar.SECOND);

        if (endTime == -1) {

            endTime = System.currentTimeMillis();
        }
        // A baseTime within one hour of endTime replaces it. Because endTime is then no longer -1,
        // that end also holds for later calls.
        if (baseTime != -1) {
            // 判断相邻时间差
            long dtimeSpan = Math.abs(baseTime - endTime);
            if (dtimeSpan < 60 * 60 * 1000) {

                endTime = baseTime;
            }
        }

        switch (num) {
            default:
                break;
            case 3:
                rangeEnd = endTime;
                rangeStart = rangeEnd - 3 * 60 * 60 * 1000;
                break;
            case 6:
                rangeEnd = endTime;
                rangeStart = rangeEnd - 6 * 60 * 60 * 1000;
                break;
            case 12:
                rangeEnd = endTime;
                rangeStart = rangeEnd - 12 * 60 * 60 * 1000;
                break;
            case 24:
                rangeEnd = endTime;
                rangeStart = rangeEnd - 24 * 60 * 60 * 1000;
                break;
        }

        timeSpan = rangeEnd - rangeStart;

        setxText(getTextList());
        // postInvalidate lets this setter run off the UI thread.
        postInvalidate();
    }
}
