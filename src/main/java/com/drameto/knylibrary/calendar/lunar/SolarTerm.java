/*
 * Looks up the two solar terms of each Gregorian month for the years 1901 to 2050 from a packed
 * table holding one int per month, twelve per year in year order. Each entry splits into two
 * day-of-month numbers. The methods return these as ints, turn them into Date objects by parsing a
 * year-month-day string in the default time zone, or match them against a given day to pick a name
 * from the 24-entry name array. The Date overloads break the date into year and month through
 * Calendar and pass them to the int overloads, which do the range checks. All members are static
 * and nothing is changed after class loading.
 */
package com.drameto.knylibrary.calendar.lunar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 阳历数据定时间范围[1901~2050年]
 */
public class SolarTerm {
    /**
     * 每月中2个节气的日期编码，高4位表示15减去第一个节气的日期，低4位表示第二个节气的日期减去15。
     */
    private static final int[] solarTermData = {150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1901
            150, 164, 150, 150, 151, 135, 121, 121, 121, 105, 120, 120,//1902
            150, 165, 135, 150, 135, 135, 121, 105, 105, 105, 120, 120,//1903
            134, 165, 150, 165, 150, 151, 136, 120, 120, 121, 120, 135,//1904
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1905
            150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120,//1906
            150, 165, 135, 150, 135, 135, 121, 105, 105, 105, 120, 120,//1907
            134, 165, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1908
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1909
            150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120,//1910
            150, 165, 135, 150, 135, 135, 121, 105, 105, 105, 120, 120,//1911
            134, 165, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1912
            149, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1913
            150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 120,//1914
            150, 165, 151, 150, 151, 135, 121, 121, 105, 105, 120, 120,//1915
            150, 165, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1916
            149, 180, 150, 166, 150, 151, 120, 121, 120, 105, 120, 135,//1917
            150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 119,//1918
            150, 165, 151, 150, 151, 135, 121, 121, 105, 105, 120, 120,//1919
            150, 165, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1920
            149, 180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 135,//1921
            150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 119,//1922
            150, 164, 150, 150, 151, 135, 121, 121, 105, 105, 120, 120,//1923
            150, 165, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1924
            149, 180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 135,//1925
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1926
            150, 164, 150, 150, 151, 135, 121, 121, 121, 105, 120, 120,//1927
            150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1928
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1929
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1930
            150, 164, 150, 150, 151, 135, 121, 121, 121, 105, 120, 120,//1931
            150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1932
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1933
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1934
            150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120,//1935
            150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1936
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1937
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1938
            150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120,//1939
            150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1940
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1941
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1942
            150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120,//1943
            150, 165, 150, 165, 166, 150, 136, 120, 120, 120, 135, 135,//1944
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1945
            149, 180, 150, 166, 151, 151, 120, 121, 120, 105, 120, 119,//1946
            150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 120,//1947
            150, 165, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135,//1948
            165, 180, 150, 165, 150, 151, 136, 121, 120, 121, 119, 135,//1949
            149, 180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 119,//1950
            150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 120,//1951
            150, 165, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135,//1952
            165, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1953
            149, 180, 150, 165, 150, 151, 120, 121, 120, 104, 120, 135,//1954
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1955
            150, 165, 165, 165, 166, 150, 136, 136, 120, 120, 135, 135,//1956
            165, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1957
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1958
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1959
            150, 164, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135,//1960
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1961
            150, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1962
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1963
            150, 164, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135,//1964
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1965
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1966
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1967
            150, 164, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//1968
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1969
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1970
            150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119,//1971
            150, 164, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//1972
            165, 181, 150, 165, 166, 150, 136, 120, 120, 120, 135, 135,//1973
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1974
            150, 180, 150, 166, 151, 151, 120, 121, 120, 105, 120, 119,//1975
            150, 164, 165, 181, 166, 166, 136, 137, 136, 120, 135, 135,//1976
            165, 180, 150, 165, 150, 150, 136, 136, 120, 120, 135, 135,//1977
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 120, 135,//1978
            150, 180, 150, 166, 150, 151, 120, 121, 120, 105, 120, 119,//1979
            150, 164, 165, 181, 166, 166, 136, 136, 136, 120, 135, 135,//1980
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 119, 135,//1981
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1982
            149, 180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 119,//1983
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135,//1984
            165, 180, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135,//1985
            165, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//1986
            149, 180, 150, 165, 150, 151, 136, 121, 120, 105, 120, 135,//1987
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//1988
            165, 180, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135,//1989
            165, 180, 150, 165, 150, 150, 136, 120, 120, 121, 119, 135,//1990
            149, 180, 150, 165, 134, 151, 136, 120, 120, 105, 120, 135,//1991
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//1992
            165, 179, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135,//1993
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1994
            149, 180, 150, 165, 150, 151, 136, 118, 120, 105, 120, 135,//1995
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//1996
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//1997
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//1998
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//1999
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2000
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//2001
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//2002
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//2003
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2004
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//2005
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//2006
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//2007
            150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2008
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//2009
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2010
            149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135,//2011
            150, 180, 165, 181, 166, 166, 135, 136, 135, 120, 135, 134,//2012
            165, 179, 165, 181, 166, 166, 136, 136, 136, 120, 135, 135,//2013
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2014
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 120, 135,//2015
            150, 180, 165, 181, 165, 166, 135, 136, 135, 120, 135, 134,//2016
            165, 179, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135,//2017
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2018
            149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135,//2019
            149, 180, 165, 180, 165, 166, 135, 136, 135, 120, 135, 134,//2020
            165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135,//2021
            165, 180, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2022
            165, 180, 150, 165, 150, 150, 136, 120, 120, 121, 119, 135,//2023
            149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 134,//2024
            165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2025
            165, 180, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135,//2026
            165, 180, 150, 165, 150, 150, 136, 120, 120, 121, 119, 135,//2027
            149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150,//2028
            165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2029
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//2030
            165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135,//2031
            149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150,//2032
            165, 195, 165, 181, 166, 166, 136, 136, 136, 120, 135, 134,//2033
            165, 179, 165, 165, 166, 166, 136, 120, 136, 120, 135, 135,//2034
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2035
            149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150,//2036
            165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134,//2037
            165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135,//2038
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2039
            149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150,//2040
            165, 195, 165, 181, 165, 166, 135, 136, 135, 120, 135, 134,//2041
            165, 179, 165, 181, 166, 166, 136, 136, 136, 120, 135, 135,//2042
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2043
            149, 180, 165, 180, 165, 166, 151, 135, 135, 136, 135, 150,//2044
            165, 195, 165, 180, 165, 166, 135, 136, 135, 120, 135, 134,//2045
            165, 179, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135,//2046
            165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135,//2047
            149, 180, 165, 180, 165, 165, 151, 135, 135, 136, 134, 150,//2048
            164, 195, 165, 165, 165, 166, 151, 135, 135, 120, 135, 134,//2049
            165, 195, 165, 181, 166, 166, 135, 136, 120, 120, 135, 135,//2050
    };

    /**
     * 二十四节气
     */
    public static final String[] solarTerm = { "小寒", "大寒", "立春", "雨水", "驚蟄", "春分", "清明", "穀雨", "立夏", "小滿",
            "芒種", "夏至", "小暑", "大暑", "立秋", "處暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至" };

    /**
     * 获取某年的阳历节气集合。
     *
     * @param year 范围为1901至2050
     * @return 某年的阳历节气集合。
     */
    public static ArrayList<Date> getSolarTermArray(int year) {
        // Years outside the table give null rather than an empty list, so callers must check for
        // null before iterating.
        if (year < 1901 || year > 2050)
            return null;

        // When every parse succeeds the list holds 24 dates, two per month from January to
        // December, in the same order as the solarTerm name array.
        ArrayList<Date> dateList = new ArrayList<Date>();
        // Each year takes 12 consecutive entries, so this is the offset of the year's January
        // entry; for example, 1903 starts at (1903 - 1901) * 12 = 24.
        int row = (year -1901) * 12;

        // The loop runs once per month; i is the zero-based month, so i + 1 is what goes into the
        // date string.
        for (int i = 0; i <= 11; i++) {
            // The table is read as row + i with no further bounds check, which is why the year
            // range test above must come first.
            int flag = solarTermData[row + i];
            // The high nibble holds 15 minus the first term's day. A flag of 150 has 150 >> 4 = 9,
            // giving day 15 - 9 = 6.
            int day1 = 15 - (flag >> 4);
            // The low nibble holds the second term's day minus 15, so the same flag 150 gives 150
            // & 0xf = 6 and day 6 + 15 = 21. The second date therefore always falls between the
            // 15th and the 30th.
            int day2 = (flag & 0xf) + 15;
            Date date1 = new Date();
            Date date2 = new Date();
            // SimpleDateFormat ignores pattern letter counts when parsing numbers, so unpadded
            // strings such as 1901-1-6 still parse. The result is midnight in the default time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The first term is added before the second is parsed, so each month contributes
                // its dates in ascending order.
                date1 = sdf.parse(String.format("%s-%s-%s", year, i + 1, day1));
                dateList.add(date1);
                // If this parse fails, the month's first date is already in the list and its
                // second is not, which shifts every later date out of step with the name array.
                date2 = sdf.parse(String.format("%s-%s-%s", year, i + 1, day2));
                dateList.add(date2);
            } catch (ParseException e) {
                // A parse failure is only printed and the loop goes on with the next month, so the
                // returned list can be shorter than 24.
                e.printStackTrace();
            }
        }

        // A new list is built on every call, so callers may change it without affecting later
        // results.
        return dateList;
    }

    /**
     * 获取某年中的某月阳历的节气信息。
     *
     * @param year 范围从1901到2050。
     * @param month 范围在1到12之间。
     * @return 数组中的两个元素分别是指定月份节气的日期。
     */
    public static int[] getSolarTermInfoInMonth(int year, int month) {
        // Both checks must pass before the index below is computed; otherwise it would point
        // outside solarTermData.
        if (year < 1901 || year > 2050 || month <= 0 || month >12) {
            return null;
        }

        // The index is the year offset plus the zero-based month. For example, 1903 and month 3
        // give 2 * 12 + 2 = 26.
        int index = (year -1901) * 12 + (month -1);

        int flag = solarTermData[index];
        // The decoding matches getSolarTermArray: element 0 is the first term's day (15 or
        // earlier) and element 1 is the second term's day (15 or later).
        return new int[] {15 - (flag >> 4), (flag & 0xf) + 15};
    }

    /**
     * 获取传入的日期所在月的阳历节气信息。
     *
     * @param date 范围从1901到2050。
     * @return 数组中的两个元素分别是指定月份节气的日期。
     */
    public static int[] getSolarTermInfoInMonth(Date date) {
        // Null is returned just as for an out-of-range year, so callers cannot tell the two cases
        // apart.
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale, so the year and month taken
        // from the date follow local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the 1 to 12 range the int overload
        // expects.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Dates outside 1901 to 2050 reach the range check in the int overload and come back as
        // null.
        return getSolarTermInfoInMonth(year, month);
    }

    /**
     * 获取阳历某月的节气日期。
     *
     * @param year  范围从1901到2050。
     * @param month 范围在1到12之间。
     * @return 数组中的两个元素就是指定月份节气的日期。
     */
    public static Date[] getSolarTermDateInMonth(int year, int month) {
        // Range checking is left to getSolarTermInfoInMonth; a null result here means the year or
        // month is out of range.
        int[] termInfo = getSolarTermInfoInMonth(year, month);
        if (termInfo == null || termInfo.length < 2) {
            return null;
        }

        Date date1;
        Date date2;
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The month comes straight from the argument, not from a Calendar, so it is already
            // one-based here.
            date1 = sdf.parse(String.format("%s-%s-%s", year, month, termInfo[0]));
            date2 = sdf.parse(String.format("%s-%s-%s", year, month, termInfo[1]));
        } catch (ParseException e) {
            // Unlike getSolarTermArray, a parse failure here yields null rather than a partial
            // result.
            return null;
        }

        // Element 0 is the earlier term and element 1 the later one, which getSolarTermString
        // relies on to choose the name.
        return new Date[] {date1, date2};
    }

    /**
     * 获取传入的日期所在阳历月的节气日期。
     *
     * @param date 不在1901到2050的范围内则返回null。
     * @return 数组中的两个元素就是指定月份节气的日期。
     */
    public static Date[] getSolarTermDateInMonth(Date date) {
        // Both null dates and out-of-range years lead to a null result, the second through the int
        // overload.
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Only the year and month are used, so any day within a month gives the same two dates.
        return getSolarTermDateInMonth(year, month);
    }

    /**
     * 如果输入的年月日是节气的当天，则将该节气的名字返回。
     *
     * @param year  范围从1901到2050。
     * @param month 范围在1到12之间。
     * @param day   范围在1到31之间
     * @return 节气名，如果当天不是节气则为空字符串。
     */
    public static String getSolarTermString(int year, int month, int day) {
        // A null here, from an out-of-range year or month or a failed parse, turns into the
        // empty-string answer below, the same as an ordinary day that is not a term.
        Date[] termDates = getSolarTermDateInMonth(year, month);
        if (termDates == null) {
            return "";
        }

        // The value -1 marks no match. If it is still negative after the loop, the day is not one
        // of the month's two term days.
        int index      = -1;

        // One Calendar is reused for both dates. Each setTime replaces its whole state, so nothing
        // carries over from the first date to the second.
        Calendar calendar = Calendar.getInstance();
        // At most two candidates exist per month. The first match stops the search, and the two
        // dates of a month never share a day.
        for (int i = 0; i < 2; i++) {
            // This guard stops the loop if fewer than two dates were returned.
            if (i >= termDates.length) {
                break;
            }
            calendar.setTime(termDates[i]);
            int calendarYear       = calendar.get(Calendar.YEAR);
            int calendarMonth      = calendar.get(Calendar.MONTH) + 1;
            int calendarDate       = calendar.get(Calendar.DATE);
            // The parsed Date is turned back into year, month and day so that the comparison
            // ignores the time of day.
            if (calendarYear == year && calendarMonth == month && calendarDate == day) {
                index = i;
                break;
            }
        }

        // Returning the empty string, not null, lets callers append the result to display text
        // without a null check.
        if (index < 0) {
            return "";
        }

        // Each month owns two slots in the name array, so the zero-based month times 2 plus the
        // match position gives the name index. For example, month 3 with the second date matched
        // gives 2 * 2 + 1 = 5.
        index = (month -1) * 2 + index;

        // The index is always between 0 and 23 because month has passed the 1 to 12 check and the
        // match position is 0 or 1.
        return solarTerm[index];
    }

    /**
     * 如果输入的日期是节气的当天，则将该节气的名字返回。
     *
     * @param date 日期
     * @return 节气名，如果当天不是节气则为空字符串。
     */
    public static String getSolarTermString(Date date) {
        // The date is split using the default time zone, so the day compared is the local calendar
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year       = calendar.get(Calendar.YEAR);
        int month      = calendar.get(Calendar.MONTH) + 1;
        // Calendar.DATE is the day of the month, 1-based, which is what the int overload compares
        // against.
        int date_      = calendar.get(Calendar.DATE);
        // All range handling and the empty-string result come from the int overload.
        return SolarTerm.getSolarTermString(year, month, date_);
    }
}
