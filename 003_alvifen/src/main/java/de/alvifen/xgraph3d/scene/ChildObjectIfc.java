package de.alvifen.xgraph3d.scene;

/**
 * <p>Dieses Interface markiert darstellbare Child-Objekte.</p>
 */

public interface ChildObjectIfc {

}
