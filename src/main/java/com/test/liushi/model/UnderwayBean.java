/*
 * Carries the same order fields as OrderBean plus an onLine int, again as bare getter and setter
 * pairs with no checks or derived values. The two classes declare no common supertype, so moving
 * data between them means copying each field by hand. Dates and times stay strings exactly as they
 * were set.
 */
package com.test.liushi.model;

public class UnderwayBean {
    /**
     * The order of fields and accessors differs from OrderBean (id's accessors sit last here), but
     * order carries no meaning in either class.
     */
    private String id;
    private String departureDate;
    private String shiftsNumber;
    private String lineName;
    private int peopleNumber;
    private int arrivalPeople;
    private String departureTime;
    private int state;
    /**
     * onLine is the only field OrderBean lacks; like the other ints it reads 0 until set, and
     * nothing restricts which values it may hold.
     */
    private int onLine;

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getShiftsNumber() {
        return shiftsNumber;
    }

    public void setShiftsNumber(String shiftsNumber) {
        this.shiftsNumber = shiftsNumber;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public int getArrivalPeople() {
        return arrivalPeople;
    }

    public void setArrivalPeople(int arrivalPeople) {
        this.arrivalPeople = arrivalPeople;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
