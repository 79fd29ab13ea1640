/* Stand-in for AndEngine's LevelLoader: draws nothing; it SAX-parses a level file and calls the registered loaders. */
package org.andengine.util.level;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import android.content.res.AssetManager;

public class LevelLoader
{
	private final Map<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();
	private String mAssetBasePath = "";

	public LevelLoader()
	{
	}

	/** Kept only: loadLevelFromAsset takes the full path and does not prefix it. */
	public void setAssetBasePath(final String pAssetBasePath)
	{
		this.mAssetBasePath = pAssetBasePath;
	}

	/** Registers the loader called for every element named pEntityName, replacing any earlier one. */
	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader)
	{
		this.mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	/**
	 * Parses the asset at pAssetPath. For each element the loader registered for its name is
	 * called; the entity it returns is attached to the entity returned for the enclosing element,
	 * when both are non-null. Elements with no loader give null.
	 *
	 * @throws IOException when the asset cannot be read or is not well-formed XML.
	 */
	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException
	{
		// One entry per open element; null entries are allowed.
		final List<IEntity> stack = new ArrayList<IEntity>();
		final DefaultHandler handler = new DefaultHandler()
		{
			@Override
			public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes)
			{
				final String name = pLocalName == null || pLocalName.isEmpty() ? pQualifiedName : pLocalName;
				final IEntityLoader loader = LevelLoader.this.mEntityLoaders.get(name);
				final IEntity entity = loader == null ? null : loader.onLoadEntity(name, pAttributes);
				final IEntity parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
				if(parent != null && entity != null)
				{
					parent.attachChild(entity);
				}
				stack.add(entity);
			}

			@Override
			public void endElement(final String pUri, final String pLocalName, final String pQualifiedName)
			{
				stack.remove(stack.size() - 1);
			}
		};
		try (InputStream in = pAssetManager.open(pAssetPath))
		{
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		}
		catch (final SAXException | ParserConfigurationException e)
		{
			throw new IOException(e);
		}
	}
}
