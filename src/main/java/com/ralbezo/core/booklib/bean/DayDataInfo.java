package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * One day of the sign-in calendar: its gift and whether it is signed.
 */
public class DayDataInfo implements Serializable {
    private String day;
    private String gift;
    private String signed;
}
