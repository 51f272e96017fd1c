/*
 * A plain state holder for libGDX's TiledMapTile: every getter returns what its setter stored,
 * with the id and offsets at 0 and the region null until set.
 */
package app.tiles;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMapTile;

/**
 * A map tile that holds its own region, offsets, blend mode, properties and objects.
 */
public class BaseTile implements TiledMapTile {
    private int id;
    /**
     * Stays ALPHA until setBlendMode changes it, so an unconfigured tile reports alpha blending.
     */
    private BlendMode blendMode = BlendMode.ALPHA;
    private TextureRegion textureRegion;
    private float offsetX;
    private float offsetY;
    private MapProperties properties;
    private MapObjects objects;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public BlendMode getBlendMode() {
        return blendMode;
    }

    @Override
    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    @Override
    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    @Override
    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }

    @Override
    public float getOffsetX() {
        return offsetX;
    }

    @Override
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public MapProperties getProperties() {
        // Created on first use, so callers always get a map to read or fill even when no
        // properties were set; later calls return the same instance.
        if (properties == null) properties = new MapProperties();
        return properties;
    }

    @Override
    public MapObjects getObjects() {
        // Uses the same lazy creation as getProperties, so the objects collection is never null.
        if (objects == null) objects = new MapObjects();
        return objects;
    }
}
