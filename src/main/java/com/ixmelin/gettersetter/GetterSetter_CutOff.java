package com.ixmelin.gettersetter;

/**
 * Row type of the cutoff search; its callers use no members.
 */
public class GetterSetter_CutOff {
}
