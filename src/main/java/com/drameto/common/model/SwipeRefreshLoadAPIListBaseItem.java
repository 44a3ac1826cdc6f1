/*
 * Base item for a swipe-refresh list, holding a row type and a status string through plain getters
 * and setters. Both stay null until they are set.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class SwipeRefreshLoadAPIListBaseItem implements Serializable {
    /**
     * Package-private, so classes in this package can read the field directly as well as through
     * the accessors.
     */
    SwipeRefreshLoadAPIListBaseItemType type;
    String status;

    public SwipeRefreshLoadAPIListBaseItem() {
    }

    public SwipeRefreshLoadAPIListBaseItemType getType() {
        return type;
    }

    public void setType(SwipeRefreshLoadAPIListBaseItemType type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
} // END SwipeRefreshLoadAPIListBaseItem
