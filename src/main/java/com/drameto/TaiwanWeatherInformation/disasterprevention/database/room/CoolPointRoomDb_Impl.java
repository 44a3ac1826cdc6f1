package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.CoolPointDao;
import BriveVo.IIllllIIIlI;
import BriveVo.RoomDbOpenDelegate;
import BriveVo.lIlllIIlll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoolPointRoomDb_Impl extends CoolPointRoomDb {
    // Volatile, so the lock-free read in the getter sees a fully built DAO.
    public volatile CoolPointDao dao;

    @Override
    public final lIlllIIlll III() {
        return new RoomDbOpenDelegate(this);
    }

    @Override
    public final List IIl(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set lIl() {
        // A new empty set per call, so no caller shares it with another.
        final Set _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final IIllllIIIlI ll() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // No entries in either map. "cool_points" is the sole table name given.
        return new IIllllIIIlI(this, _shadowTablesMap, _viewTables, "cool_points");
    }

    @Override
    public final CoolPointDao getCoolPointDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                // A second check under this instance's lock keeps concurrent first calls to one
                // DAO, which is then reused.
                if(dao == null) {
                    dao = new CoolPointDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map lll() {
        // A new map each call, holding the DAO class mapped to an immutable empty list.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(CoolPointDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

}
