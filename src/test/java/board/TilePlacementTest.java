/*
 * Checks how TilePlacement.next lays a chain of tiles: straight along x in steps of step, then, at
 * the maxX or minX edge, a vertical tile followed by a horizontal one heading back, with canTurn
 * checked at each place.
 */
package board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TilePlacementTest {
	private static void assertAt(TilePlacement place, float x, float y, TilePlacement.Orientation orientation) {
		assertEquals(x, place.posX, 0.01f);
		assertEquals(y, place.posY, 0.01f);
		assertEquals(orientation, place.orientation);
	}

	@Test
	public void chainRunsStraightThenTurnsAtTheEdgeAndComesBack() {
		// These bounds are static and shared by every placement, so they are set before any
		// placement is built.
		TilePlacement.step = 40;
		TilePlacement.minX = 100;
		TilePlacement.maxX = 700;
		TilePlacement right = new TilePlacement(5, 600, 500, TilePlacement.Orientation.Horizontal,
				TilePlacement.Facing.Down, TilePlacement.Side.Right);
		assertTrue(right.canTurn());
		// 600 plus two steps of 40 gives 680, still inside maxX 700, so the tile stays horizontal;
		// index takes the value passed to next.
		right = right.next(2);
		assertAt(right, 680, 500, TilePlacement.Orientation.Horizontal);
		assertEquals(2, right.index);
		right = right.next(3);
		assertAt(right, 740, 480, TilePlacement.Orientation.Vertical);
		assertFalse(right.canTurn());
		right = right.next(4);
		assertAt(right, 720, 420, TilePlacement.Orientation.Horizontal);
		assertFalse(right.canTurn());

		TilePlacement left = new TilePlacement(1, 120, 500, TilePlacement.Orientation.Horizontal,
				TilePlacement.Facing.Up, TilePlacement.Side.Left);
		// The left chain mirrors the right one: 60 lies past minX 100, but canTurn stays true
		// here, unlike on the right side.
		left = left.next(2);
		assertAt(left, 60, 520, TilePlacement.Orientation.Vertical);
		assertTrue(left.canTurn());
		left = left.next(3);
		assertAt(left, 80, 580, TilePlacement.Orientation.Horizontal);
		assertTrue(left.canTurn());
	}
}
