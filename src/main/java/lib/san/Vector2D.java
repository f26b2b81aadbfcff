package lib.san;

/** A point or a direction on the screen. */
public class Vector2D {
	private float x;
	private float y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2D add(Vector2D other) {
		x += other.x;
		y += other.y;
		return this;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return (float) Math.hypot(x, y);
	}

	static Vector2D subtract(Vector2D a, Vector2D b) {
		return new Vector2D(a.x - b.x, a.y - b.y);
	}

	/** The angle in radians that turns b onto a, from -PI to PI. */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		return (float) Math.atan2(b.x * a.y - b.y * a.x, a.x * b.x + a.y * b.y);
	}
}
