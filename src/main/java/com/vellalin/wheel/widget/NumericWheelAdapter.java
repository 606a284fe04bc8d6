package com.vellalin.wheel.widget;

import java.text.DateFormatSymbols;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {
    
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;
    
    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;
    
    // format
    private String format;
    
    /**
     * The AM/PM labels come from the default locale at the moment the adapter is created.
     */
    private final String[] ampm=new DateFormatSymbols().getAmPmStrings(); 

    private  String mAmString;
    private String mPmString;
    
    /**
     * Default constructor
     */
    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }
    
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        mAmString = ampm[0];
        mPmString = ampm[1];
    }

    @Override
    public String getItem(int index) {
        // The range -2..-1 marks an AM/PM wheel
        if(minValue==-2&&maxValue==-1){
            switch (index) {
                case 0:
                    return mAmString;
        
                case 1:
                    return mPmString;
        
                default:
                    return "";
                }
        }
        // An index outside 0..count-1 yields null.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // The format receives the int value. For example, "%02d" turns 5 into "05".
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive. For example, -2..-1 gives 2 items, one for AM and one for PM.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
	    // Room is reserved for a minus sign. Example: min -5 and max 12 give "12", plus 1, so 3.
	    int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
