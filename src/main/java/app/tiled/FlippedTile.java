/*
 * A tile that shows another tile's image mirrored horizontally, vertically or both, keeping the
 * source tile and the flip flags for later reading.
 */
package app.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTile;

import app.tiles.BaseTile;

public class FlippedTile extends BaseTile {
	private boolean flipX;
	private boolean flipY;
	private TiledMapTile tile;
	public FlippedTile (TiledMapTile tile, boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
		this.tile = tile;
		// Copies the region first so flipping does not alter the source tile's own region.
		TextureRegion textureRegion = new TextureRegion(tile.getTextureRegion());
		textureRegion.flip(flipX, flipY);
		setTextureRegion(textureRegion);
	}
	
	public boolean isFlipX() {
		return flipX;
	}

	public boolean isFlipY() {
		return flipY;
	}
	
	/**
	 * Only records the flag; the region flipped in the constructor is left unchanged.
	 */
	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}
	
	public void setTile(TiledMapTile tile){
		this.tile = tile;
	}
	
	public TiledMapTile getTile() {
		return tile;
	}
}
