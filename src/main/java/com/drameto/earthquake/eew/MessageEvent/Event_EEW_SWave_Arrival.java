/*
 * Declares an empty public class with no fields, constructors of its own or methods.
 */
package com.drameto.earthquake.eew.MessageEvent;

public class Event_EEW_SWave_Arrival{
}
