/*
 * Turns a binary temperature and humidity log into WBGT values and chart records. loadRecords
 * reads the file into memory, walks its entries with readInt and readFloat, computes WBGT with
 * calculateWbgt and shifts timestamps with toLocalTime. Each complete entry with a nonzero
 * timestamp feeds dates, values and the min and max fields, but only entries that isRecent accepts
 * become RhRecord objects. The lists are instance state, so repeated calls append to them.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.annotation.SuppressLint;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WbgtDataLoader {
    /**
     * These start outside any expected value so the first reading replaces them; NaN never does,
     * because comparisons with NaN are false.
     */
    private double minWbgt = 10000;
    private double maxWbgt = -1000;
    private long minTime;
    /**
     * Holds raw seconds while loadRecords runs and shifted milliseconds after it finishes; minTime
     * follows the same pattern.
     */
    public long maxTime;
    private List<Date> dates = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    private DateFormat localFormat;
    private DateFormat utcFormat;
    List<RhRecord> records = new ArrayList<>();


    public static double calculateWbgt(double roomTemperature, double humidity) {
        double result;
        result = 0.7401 * roomTemperature + 1.672 + 10.19 * humidity * Math.pow(Math.E, 5.071 * roomTemperature / (364.1 + roomTemperature)) * 1.798 + Math.pow(roomTemperature - 7.196, 2) * (-0.000666) + Math.pow(humidity - (-1.297), 2) * (-3.892);
        return result;
    }


    public WbgtDataLoader() {
    }

    /**
     * Reads the bytes little-endian as IEEE 754 bits: bytes 00 00 80 3F give 0x3F800000, which is
     * 1.0f.
     */
    public float readFloat(byte[] bytes, int offset) {
        int acc = 0;//定义一个acc存储最终结果
        acc = (bytes[offset + 0] & 0xff) | (bytes[1 + offset] & 0xff) << 8 | (bytes[2 + offset] & 0xff) << 16 | (bytes[3 + offset] & 0xff) << 24;
        return Float.intBitsToFloat(acc);
    }

    /**
     * Little-endian read that returns 0 instead of throwing when the four bytes run past the
     * array; bytes 01 02 00 00 give 513.
     */
    public int readInt(byte[] bytes, int offset) {
        //   4个byte表示int
        int acc = 0;//定义一个acc存储最终结果
        try {
            acc = (bytes[offset + 0] & 0xff | ((bytes[offset + 1] << 8) & 0xff00) | ((bytes[offset + 2] << 16) & 0xff0000) | ((bytes[offset + 3] << 24) & 0xffffff00));
        } catch (ArrayIndexOutOfBoundsException e)
        {
            e.printStackTrace();
            return 0;
        }
        return acc;
    }

    /**
     * Formats the instant as GMT text and parses it back in the default zone, so the local reading
     * equals the GMT clock time, at the default pattern's precision; a parse failure returns null.
     */
    @SuppressLint("SimpleDateFormat")
    public Date toLocalTime(Date date) {
        if (utcFormat == null) utcFormat = new SimpleDateFormat();
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String localTime = utcFormat.format(date);
        if (localFormat == null) localFormat = new SimpleDateFormat();
        Date parse = null;
        try {
            parse = localFormat.parse(localTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    public List<RhRecord> loadRecords(String filePath) {
        minTime = 9999999999l;
        maxTime = 1382248511;
        try {
            FileInputStream inputStream = new FileInputStream(filePath);
            int available = inputStream.available();
            byte[] b = new byte[available];
            inputStream.read(b);
            inputStream.close();
            int offset = 0;
            // The pre-increment reads the header int at offset 4, which caps how many entries are
            // scanned; entries begin at offset 8.
            int version = readInt(b, offset += 4);
            int entryCount = 0;
            offset = 8;
            while (entryCount < version) {

                if (offset >= available) break;
                // every entry counts, whether or not it becomes a record
                entryCount++;

                long tempTimestamp = readInt(b, offset);// 4个byte存储的int
                offset += 4;
                // A zero timestamp, including one from a read past the end, marks an empty slot of
                // 12 bytes that is counted but stored nowhere.
                if (tempTimestamp == 0) {
                    offset += 8;
                    continue;
                }
                if (tempTimestamp < minTime) minTime = tempTimestamp;
                if (tempTimestamp > maxTime) maxTime = tempTimestamp;

                if (offset + 8 > b.length) break;
                float ta = readFloat(b, offset);
                offset += 4;
                float rh = readFloat(b, offset);
                offset += 4;
                long timestamp = tempTimestamp;
                // skip the remaining bytes of the entry
                offset += 288;

                // A full entry spans 300 bytes (4 + 4 + 4 + 288), so entries start at offsets 8,
                // 308 and 608.
                double roomTemperature = ta;
                float humidity = rh / 100f;
                double currentWbgt = WbgtDataLoader.calculateWbgt(roomTemperature, humidity);
                // Zero temperature or humidity counts as no reading; the resulting NaN WBGT is
                // still stored in values and in any record.
                if (roomTemperature == 0 || humidity == 0) currentWbgt = Double.NaN;
                if (currentWbgt != Double.NaN && currentWbgt < minWbgt) minWbgt = currentWbgt;
                if (currentWbgt != Double.NaN && currentWbgt > maxWbgt) maxWbgt = currentWbgt;
                Date originalTime = new Date(timestamp * 1000);
                Date localTime = toLocalTime(originalTime);
                dates.add(localTime);
                values.add(currentWbgt);


                Calendar calendar = Calendar.getInstance();
                calendar.setTime(localTime);
                int day = calendar.get(Calendar.DATE);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);

                // Older entries still update minTime, maxTime, dates and values; only the records
                // list is filtered.
                if (!isRecent(timestamp)) {
                    continue;
                }
                RhRecord record = new RhRecord(calendar.getTimeInMillis(), currentWbgt, roomTemperature, humidity);
                records.add(record);
            }
            // Converts the extremes from seconds into shifted milliseconds, the form the record
            // times use; an I/O failure skips this step.
            maxTime = toLocalTime(new Date(maxTime * 1000)).getTime();
            minTime = toLocalTime(new Date(minTime * 1000)).getTime();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return records;
    }

    /**
     * True when the shifted time is strictly after now minus two days and an hour; at noon now the
     * cutoff is 11:00 two days earlier.
     */
    public boolean isRecent(long currentRecordTimeInSeconds) {
        Date currentRecordTime = new Date(currentRecordTimeInSeconds * 1000);
        currentRecordTime = toLocalTime(currentRecordTime);
        Calendar currentRecordTimeCal = Calendar.getInstance();
        currentRecordTimeCal.setTime(currentRecordTime);
        Calendar dayBeforeYesterdayCal = Calendar.getInstance();
        // 一小时差距
        dayBeforeYesterdayCal.add(Calendar.DATE, -2);
        dayBeforeYesterdayCal.add(Calendar.MILLISECOND, -3600000);
        return currentRecordTimeCal.compareTo(dayBeforeYesterdayCal) > 0;
    }
}
