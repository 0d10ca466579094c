/*
 * Holds a Long id and a Long count set once in the constructor; there are no setters, and both
 * values may be null.
 */
package de.ixbenix.cdl.core.model.utils;

public class IdCounterLong {
	public IdCounterLong(final Long id, final Long cnt) {
		this.id = id;
		this.cnt = cnt;
	}

	private Long id;
	private Long cnt;

	public Long getId() {
    	return this.id;
    }
	public Long getCnt() {
		return this.cnt;
	}
}
