package dravibex;

/**
 * @class Coord
 *
 * A pole or zero position on the s-plane, in pixels. Two Coords are equal
 * when they stand at the same position.
 *
 */
public class Coord
{
	private double x;
	private double y;
	
	public Coord(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	/**
	 * @method getOpp
	 *
	 * The mirror of this point about the middle row (height/2).
	 */
	public Coord getOpp(int height) {
		return new Coord(x, height - y);
	}
	
	/**
	 * @method withinRangeOf
	 *
	 * True when the two points lie no more than range pixels apart.
	 */
	public boolean withinRangeOf(Coord other, int range) {
		return Math.hypot(x - other.x, y - other.y) <= range;
	}
	
	public boolean equals(Object other) {
		return other instanceof Coord && ((Coord) other).x == x && ((Coord) other).y == y;
	}
}
