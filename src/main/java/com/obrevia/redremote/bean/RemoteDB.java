/*
 * A saved remote. type is "1" for an air conditioner, "2" for a TV box and "3" for a fan; stick
 * is 1 when the remote is pinned. Sorting puts a pinned remote first and keeps the others' order.
 */
package com.obrevia.redremote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class RemoteDB implements Serializable, Comparable<RemoteDB> {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String type;
    private int stick;

    public RemoteDB(Long id, String name, String type, int stick) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.stick = stick;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStick() {
        return this.stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    @Override
    public int compareTo(RemoteDB other) {
        return Boolean.compare(other.stick == 1, this.stick == 1);
    }
}
