package com.drameto.knylibrary.calendar.lunar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The lunar calendar's solar terms, computed on the device. */
public class SolarTermTest {

    @Test
    public void namesTheTermOnItsDayOnly() {
        assertEquals("春分", SolarTerm.getSolarTermString(2024, 3, 20));
        assertEquals("", SolarTerm.getSolarTermString(2024, 3, 21));
        assertEquals("清明", SolarTerm.getSolarTermString(2024, 4, 4));
        assertEquals("冬至", SolarTerm.getSolarTermString(2026, 12, 22));
    }

    @Test
    public void yearsOutsideTheTableGiveNoTerm() {
        assertEquals("", SolarTerm.getSolarTermString(1800, 3, 20));
    }
}
