package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Entity: a node of the entity tree with a centre position, a size, a
 * tag, children and update handlers. Nothing is drawn.
 */
public class Entity {

	private float x;
	private float y;
	protected float width;
	protected float height;
	private float scale = 1.0f;
	private float alpha = 1.0f;
	private int tag = -1;
	private int zIndex;
	private Object userData;
	private Entity parent;
	private boolean disposed;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<TimerHandler> updateHandlers = new ArrayList<TimerHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float pScale) {
		scale = pScale;
	}

	public void setAlpha(float pAlpha) {
		alpha = pAlpha;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int pTag) {
		tag = pTag;
	}

	public void setZIndex(int pZIndex) {
		zIndex = pZIndex;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object pUserData) {
		userData = pUserData;
	}

	/**
	 * Re-parents without checks or removal from an earlier parent; AndEngine's attachChild throws
	 * IllegalStateException when the entity already has a parent.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.parent = this;
		children.add(pEntity);
	}

	public Entity getChildByTag(int pTag) {
		for (Entity child : children) {
			if (child.tag == pTag) {
				return child;
			}
		}
		return null;
	}

	public Entity detachChild(int pTag) {
		Entity child = getChildByTag(pTag);
		if (child != null) {
			child.detachSelf();
		}
		return child;
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public void detachSelf() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void registerUpdateHandler(TimerHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/**
	 * Empty, since this stub keeps no entity modifiers, whereas AndEngine's Entity unregisters all
	 * of them.
	 */
	public void clearEntityModifiers() {
	}

	public void dispose() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler handler : new ArrayList<TimerHandler>(updateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public boolean contains(float pX, float pY) {
		return Math.abs(pX - x) <= width / 2 && Math.abs(pY - y) <= height / 2;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
