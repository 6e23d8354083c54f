/*
 * Holds one passenger of an order: identity and phone, ticket count, boarding point name and
 * coordinates, and a state code. It is Serializable, which lets NavigationActivity receive it as
 * the location_passenger Intent extra and read the boarding point and coordinates from it.
 */
package com.test.liushi.model;

import java.io.Serializable;

/**
 * 乘客，state：-1 已取消，4 待上车，5 已上车
 */
public class PassengerBean implements Serializable {
    private int id;
    private String userName;
    private String userPhone;
    private int ticketTotal;
    private String boardingPoint;
    /**
     * An unset state reads 0, which matches none of the codes listed above.
     */
    private int state;
    /**
     * Both coordinates default to 0.0 when unset; NavigationActivity would then place the marker
     * and camera at latitude 0, longitude 0.
     */
    private double boardingLatitude;
    private double boardingLongitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getTicketTotal() {
        return ticketTotal;
    }

    public void setTicketTotal(int ticketTotal) {
        this.ticketTotal = ticketTotal;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getBoardingLatitude() {
        return boardingLatitude;
    }

    public void setBoardingLatitude(double boardingLatitude) {
        this.boardingLatitude = boardingLatitude;
    }

    public double getBoardingLongitude() {
        return boardingLongitude;
    }

    public void setBoardingLongitude(double boardingLongitude) {
        this.boardingLongitude = boardingLongitude;
    }
}
