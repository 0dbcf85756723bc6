/*
 * Enumerates the value kinds an attribute can take, such as text, numbers, selections, images and
 * files.
 */
package com.sydedex.dm.serialization.bean;

public enum SAttributeType {

	TEXT,
	LARGE_TEXT,
	INTEGER,
	DECIMAL,
	BOOLEAN,
	SELECT,
	MUTIPLE_SELECT,
	IMAGE,
	FILE;

}
