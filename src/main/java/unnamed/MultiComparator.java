/*
 * One Comparator whose mode, fixed at construction, picks one of cases 0 to 17 or a default for
 * every other mode, each over its own element type. Both arguments are cast to that type, so a
 * comparator must only see elements that match its mode. Modes 6 and 9 build nested comparators of
 * modes 8 and 9.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator
{
	public final int mode;

	public MultiComparator(int mode)
	{
		this.mode = mode;
	}

	@Override
	public final int compare(Object first, Object second)
	{
		switch (this.mode)
		{
			case 0:
				TrackFormat format = (TrackFormat) first;
				TrackFormat format2 = (TrackFormat) second;
				// Higher bitrate first, by subtraction.
				return format2.bitrate - format.bitrate;
			case 1:
				PriorityEntry entry1 = (PriorityEntry) first;
				PriorityEntry entry2 = (PriorityEntry) second;
				// Priority ascending, with ties broken by key.
				int compare = Integer.compare(entry1.priority, entry2.priority);
				return compare == 0 ? entry1.key.compareTo(entry2.key) : compare;
			case 2:
				ScoredItem item1 = (ScoredItem) first;
				// The arguments are swapped so that higher scores come first.
				return Integer.compare(((ScoredItem) second).score, item1.score);
			case 3:
				Integer in = (Integer) first;
				Integer in2 = (Integer) second;
				// -1 sorts before every other value and equals itself, and other values ascend by
				// difference. Example: [5, -1, 2] sorts to [-1, 2, 5].
				if (in.intValue() == -1)
					return in2.intValue() != -1 ? -1 : 0;
				else
					return in2.intValue() == -1 ? 1 : in.intValue() - in2.intValue();
			case 4:
				List list1 = (List) first;
				List list2 = (List) second;
				// Only the first element of each list is compared, so an empty list makes get(0)
				// throw.
				TrackCandidate candidate1 = (TrackCandidate) list1.get(0);
				TrackCandidate candidate2 = (TrackCandidate) list2.get(0);
				return Integer.compare(candidate1.rank, candidate2.rank);
			case 5:
				List group1 = (List) first;
				List group2 = (List) second;
				// Groups are ranked by their greatest RankedTrack under its natural ordering.
				return ((RankedTrack) Collections.max(group1))
						.compareWith((RankedTrack) Collections.max(group2));
			case 6:
				List o1 = (List) first;
				List o2 = (List) second;
				// Compares the best tracks by preference (mode 8), then group size ascending, then
				// the best tracks under mode 9's order.
				int result = VideoTrackInfo.comparePreferences((VideoTrackInfo) Collections.max(o1, new MultiComparator(8)), (VideoTrackInfo) Collections.max(o2, new MultiComparator(8)));
				return CompareChain.fromResult(result).compareInts(o1.size(), o2.size()).compareWith((VideoTrackInfo) Collections.max(o1, new MultiComparator(9)), (VideoTrackInfo) Collections.max(o2, new MultiComparator(9)), new MultiComparator(9)).result();
			case 7:
				List l1 = (List) first;
				List l2 = (List) second;
				return ((OrderedTrack) l1.get(0)).compareWith((OrderedTrack) l2.get(0));
			case 8:
				return VideoTrackInfo.comparePreferences((VideoTrackInfo) first, (VideoTrackInfo) second);
			case 9:
				VideoTrackInfo info1 = (VideoTrackInfo) first;
				VideoTrackInfo info2 = (VideoTrackInfo) second;
				int bitrate1 = info1.bitrate;
				// The pixel and bitrate direction depends only on info1's flags: natural when it
				// is within both the limits and the capabilities, reversed otherwise.
				ReversibleOrdering ordering = info1.withinMaxConstraints && info1.withinCapabilities ? TrackOrderings.NATURAL_ORDER : TrackOrderings.NATURAL_ORDER.reverse();
				CompareChain chain = CompareChain.START;
				// With forceLowestBitrate set in info1's parameters, a lower bitrate compares
				// greater, so under max the lowest bitrate wins before pixels are weighed.
				if (info1.parameters.forceLowestBitrate)
					chain = chain.compareWith(Integer.valueOf(bitrate1), Integer.valueOf(info2.bitrate), TrackOrderings.NATURAL_ORDER.reverse());
				return chain
						.compareWith(info1.pixelCount, info2.pixelCount, ordering)
						.compareWith(bitrate1, info2.bitrate, ordering)
						.result();
			case 10:
				byte[] b1 = (byte[]) first;
				byte[] b2 = (byte[]) second;
				// Shorter arrays come first; equal lengths compare signed values byte by byte.
				if (b1.length != b2.length)
					return b1.length - b2.length;
				for (int q = 0; q < b1.length; q++)
					if (b1[q] != b2[q])
						return b1[q] - b2[q];
				return 0;
			case 11:
				ChannelItem ch1 = (ChannelItem) first;
				ChannelItem ch2 = (ChannelItem) second;
				// Null or non-positive numbers become 999999 so they sort after numbered channels;
				// ties fall to id, with null counting as 0. Mode 12 gives the same order.
				int j1 = (ch1 != null && ch1.number > 0) ? ch1.number : 999999;
				int j2 = (ch2 != null && ch2.number > 0) ? ch2.number : 999999;
				if (j1 != j2)
					return Integer.compare(j1, j2);
				int id1 = ch1 != null ? ch1.id : 0;
				int id2 = ch2 != null ? ch2.id : 0;
				return Integer.compare(id1, id2);
			case 12:
				ChannelItem ch3 = (ChannelItem) first;
				ChannelItem ch4 = (ChannelItem) second;
				int j3 = (ch3 == null || ch3.number <= 0) ? 999999 : ch3.number;
				int j4 = (ch4 == null || ch4.number <= 0) ? 999999 : ch4.number;
				if (j3 != j4)
					return Integer.compare(j3, j4);
				int id3 = ch3 != null ? ch3.id : 0;
				int id4 = ch4 != null ? ch4.id : 0;
				return Integer.compare(id3, id4);
			case 13:
				return ((WeightedItem) first).index - ((WeightedItem) second).index;
			case 14:
				WeightedItem weighted1 = (WeightedItem) first;
				WeightedItem weighted2 = (WeightedItem) second;
				return Float.compare(weighted1.weight, weighted2.weight);
			case 15:
				CountedEntry counted1 = (CountedEntry) first;
				CountedEntry counted2 = (CountedEntry) second;
				// Higher count first, then name and detail ascending.
				int i1 = Integer.compare(counted2.count, counted1.count);
				if (i1 == 0)
				{
					i1 = counted1.name.compareTo(counted2.name);
					if (i1 == 0)
						i1 = counted1.detail.compareTo(counted2.detail);
				}
				return i1;
			case 16:
				CountedEntry lt1 = (CountedEntry) first;
				CountedEntry lt2 = (CountedEntry) second;
				// Higher total first, then name and detail descending.
				int v = Integer.compare(lt2.total, lt1.total);
				if (v == 0)
				{
					v = lt2.name.compareTo(lt1.name);
					if (v == 0)
						v = lt2.detail.compareTo(lt1.detail);
				}
				return v;
			case 17:
				return Integer.compare(((PositionedEntry) first).entry.position, ((PositionedEntry) second).entry.position);
			default:
				// Every mode outside 0 to 17 orders TimedEntry by time ascending.
				return Long.compare(((TimedEntry) first).time, ((TimedEntry) second).time);
		}
	}

}
