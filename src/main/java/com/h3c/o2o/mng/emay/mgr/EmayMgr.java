/*
 * Contract for reading the SMS gateway registration; EmayMgrImpl implements it with one JDBC
 * query.
 */
package com.h3c.o2o.mng.emay.mgr;

import com.h3c.o2o.mng.entity.EmayInfo;

public interface EmayMgr {

	/**
	 * Reads the stored SMS gateway registration; null when none is stored.
	 */
	EmayInfo queryEmayInfo();

}
