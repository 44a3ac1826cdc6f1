/*
 * Click handler that moves the calendar one item forward or back. Type 0 reads the layout
 * manager's lIllII position, sets adapter.lII to 2 and steps to position + 1. Any other type reads
 * lIllIl, sets lII to 1 and steps to position - 1. In both cases the value adapter.IlII returns
 * for the new position is passed to calendar.llIlI.
 */
package BriveVo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CalendarNavClickListener implements View.OnClickListener {
    public final int type;
    public final com.google.android.material.datepicker.lIl calendar;
    public final com.google.android.material.datepicker.IlIl adapter;

    public CalendarNavClickListener(com.google.android.material.datepicker.lIl calendar,
            com.google.android.material.datepicker.IlIl adapter, int type) {
        this.type = type;
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.IlIl adapter = this.adapter;
        com.google.android.material.datepicker.lIl calendar = this.calendar;
        switch (type) {
            case 0: {
                // The cast requires calendar.IlIIII to use a LinearLayoutManager; any other
                // manager throws ClassCastException here.
                int position = ((LinearLayoutManager) calendar.IlIIII.getLayoutManager()).lIllII();
                // adapter.lII is assigned before llIlI runs, so any code reached from that call
                // already sees the new value.
                adapter.lII = 2;
                calendar.llIlI(adapter.IlII(position + 1));
                return;
            }
            default: {
                // No bounds check is made, so position - 1 may be -1 when lIllIl returns 0.
                int position = ((LinearLayoutManager) calendar.IlIIII.getLayoutManager()).lIllIl();
                adapter.lII = 1;
                calendar.llIlI(adapter.IlII(position - 1));
                return;
            }
        }
    }
}
