/*
 * Fetches the gateway serial number and key with a single JDBC query and maps the row onto an
 * EmayInfo bean.
 */
package com.h3c.o2o.mng.emay.mgr;

import com.h3c.o2o.mng.entity.EmayInfo;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads the registration from table emay_info (schema.sql) on every call.
 */
public class EmayMgrImpl extends JdbcDaoSupport implements EmayMgr {

	public EmayInfo queryEmayInfo() {
		// Column emay_key is aliased to key so BeanPropertyRowMapper calls setKey; LIMIT 1 means
		// any further rows are ignored.
		List<EmayInfo> infos = getJdbcTemplate().query("SELECT sn, emay_key AS `key` FROM emay_info LIMIT 1",
				new BeanPropertyRowMapper<EmayInfo>(EmayInfo.class));
		return infos.isEmpty() ? null : infos.get(0);
	}

}
