/*
 * Holds one process-wide Otto event bus that accepts posts and registrations from any thread, not
 * only the main one.
 */
package com.fenvonia.librarycommon.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局事件总线
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
