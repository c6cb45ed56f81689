#!/usr/bin/env python3
"""git merge driver for build/excluded.txt: a path stays excluded only while neither side has taken it off.
Usage (git config merge.excluded.driver): build/merge-excluded.py %O %A %B"""
import sys
base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
keep = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], "w").write("".join(p + "\n" for p in sorted(keep)))
