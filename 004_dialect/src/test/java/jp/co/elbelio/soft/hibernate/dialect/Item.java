/*
 * Entity mapped to table ITEM, with one field of each kind the DDL test checks: a Long key, a
 * bounded non-null string, a boolean, a scaled decimal, a double and a timestamp.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A small mapped entity for the dialect's tests and example. */
@Entity
@Table(name = "ITEM")
public class Item {
	@Id
	public Long id;

	@Column(length = 40, nullable = false)
	public String name;

	/**
	 * Primitive boolean and double fields can't hold null, so their columns come out "not null".
	 */
	public boolean active;

	@Column(precision = 10, scale = 2)
	public BigDecimal price;

	public double weight;

	@Temporal(TemporalType.TIMESTAMP)
	public Date created;
}
