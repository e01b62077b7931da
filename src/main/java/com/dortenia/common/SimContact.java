/*
 * Holds one contact's name and number, plus a raw contact id and account name, through plain
 * getters and setters.
 */
package com.dortenia.common;

public class SimContact {
    private String rawContactId = "";

    private String accountName = "";

    private String name;

    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRawcontactid() {
        return rawContactId;
    }

    public void setRawcontactid(String id) {
        this.rawContactId = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String name) {
        this.accountName = name;
    }

    /**
     * A new instance is not empty, because name and number start as null; only setting both to the
     * empty string gives true.
     */
    public boolean isEmpty() {
        return "".equals(name) && "".equals(number);
    }

}
