/*
 * Wraps a list of ServiceAreaChildItemBtn that has no setter, so only the second constructor fills
 * it. The no-argument constructor leaves the list null.
 */
package com.ts.bean;

import java.util.List;

public class ServiceAreaChild {
	public ServiceAreaChild() {
		
	}
	public ServiceAreaChild(List<ServiceAreaChildItemBtn> list) {
		this.list = list;
	}
	private List<ServiceAreaChildItemBtn> list;
	public List<ServiceAreaChildItemBtn> getList() {
		return list;
	}
	
}
