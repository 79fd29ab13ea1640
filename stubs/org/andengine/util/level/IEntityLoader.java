/* Stand-in for AndEngine's IEntityLoader: makes the entity for one element of a level file. */
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader
{
	/**
	 * @return the entity for the element, or null. A non-null entity is attached to the entity
	 *         made for the element around it.
	 */
	IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
