/*
 * Parses numbers with fallback defaults and formats money, weight and distance values with fixed
 * decimals. It also measures the widest string for a paint and checks phone and plate formats. The
 * distance and weight formatters reuse format for their two-decimal output.
 */
package com.cyrivel.muniu.logistics.util;

import android.content.Context;
import android.text.TextPaint;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyUtils {
	/**
	 * Any failure returns deft, including null, empty or out-of-range text, so "12a" gives deft.
	 */
	public static int parseNumber(String src, int deft){
		int ret;
		try{
			ret = Integer.parseInt(src);
		}
		catch(Exception e)		{
			ret = deft;
		}
		
		return ret;
	}
	
	public static double parseDouble(String src, double deft){
		double ret;
		try{
			ret = Double.parseDouble(src);
		}
		catch(Exception e)		{
			ret = deft;
		}
		
		return ret;
	}
	
	public static String format(double src){
		// Always writes two decimals, so 1.5 gives "1.50" and 0 gives "0.00".
		DecimalFormat df = new DecimalFormat("0.00"); 
		String ret = df.format(src);
		return ret;
	}
	
	public static String float1decimal(float src){
		// Writes at most one decimal and drops a trailing zero, so 3.0f gives "3" and 2.46f gives
		// "2.5".
		DecimalFormat df = new DecimalFormat("#.#"); 
		String ret = df.format(src);
		return ret;
	}

	public static int computeMaxStringWidth(List<String> stringList, TextPaint paint) {
		int length = stringList.size();
		float maxWidth = 0f;
		for (int i = 0; i < length; i++) {
			float tmpWidth = paint.measureText(stringList.get(i));
			if (tmpWidth > maxWidth) {
				maxWidth = tmpWidth;
			}
		}

		// Adding 0.5 before the cast rounds to the nearest pixel. An empty list returns 0.
		return (int) (maxWidth + 0.5);
	}
	/**
	 * 验证手机号码
	 * 
	 * @param mobiles
	 * @return 验证成功返回true，验证失败返回false
	 */
	public static boolean isPhoneNumber(String mobiles) {		
		String telRegex = "^1\\d{10}$";// 第1位为数字1，后面是10位0～9的数字
		// A null argument throws, because matches is called on it.
		return mobiles.matches(telRegex);
	}
	public static boolean isBehindPlateNumber(String BehindPlateNumber) {
		// Accepts exactly five or six ASCII letters or digits, so "AB123" passes and "AB1234X"
		// fails.
		Pattern six  = Pattern.compile("^[a-zA-Z0-9]{6}$");
		Pattern five = Pattern.compile("^[a-zA-Z0-9]{5}$");
		Matcher matcher6= six.matcher(BehindPlateNumber);
		Matcher matcher5 = five.matcher(BehindPlateNumber);
		
		return matcher6.matches() || matcher5.matches();
	}
	
	public static String getFormatedWeight(long weightKg, Context context){
		String weight; 	
		// Weights below 100 kg print as whole kilograms, so 99 gives "99千克". Larger weights print
		// as tons with two decimals, so 1500 gives "1.50吨".
		if(weightKg < 100)
			weight =   String.valueOf(weightKg) + "千克";
		else {
			double weightTon = weightKg;
			weightTon /= 1000.0;
			weight = format(weightTon) + "吨"; // 千克换算为吨
		}
		
		
		return weight;
	}
	
	 static public String getFormatedDistance(int meter) {
	        String distance;

	        // Distances below 100 m print as whole meters. Larger ones print as kilometers, so
	        // 1234 gives "1.23km".
	        if (meter < 100) {
	            distance = meter + "m";
	        } else {
	        	double kkm = meter;
	        	kkm /= 1000.0;
	        	distance = format(kkm) + "km";
	        }

	        return distance;
	    }

	 // 参数单位是米
	 static public String getFormatedDistance2(String kk) {
	        String distance;
	        // Text that does not parse becomes 0 and prints as "0米".
	        int meter = parseNumber(kk, 0);

	        if (meter < 100) {
	            distance = String.valueOf(meter) + "米";
	        } else { 
	        	double kkm = meter;
	        	kkm /= 1000.0;
	        	distance = format(kkm) + "公里";
	        }

	        return distance;
	    }
}
