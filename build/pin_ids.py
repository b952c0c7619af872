"""Writes the <public> entries that pin the ids of the hand-written R (src/main/java/.../R.java)
in the resource apk: every field of R's nested classes whose resource is defined (in src/main/res
or a library's res/) keeps its value. Reads `aapt dump resources` of an unpinned first pass.
Usage: pin_ids.py R.java dump.txt out.xml"""
import re
import sys
from xml.sax.saxutils import quoteattr

r_java, dump, out = sys.argv[1:4]
defined = {}
for line in open(dump, encoding='utf-8'):
    m = re.search(r'spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.]+):', line)
    if m:
        defined[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
pins, kind = [], None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
    if m and kind and (kind, m.group(1)) in defined:
        name = quoteattr(defined[(kind, m.group(1))])
        if kind == 'id':  # ids made by "@+id/" in layouts are read after the pins: declare them
            pins.append('  <item type="id" name=%s/>' % name)
        pins.append('  <public type="%s" name=%s id="0x%08x"/>' % (kind, name, int(m.group(2), 0)))
with open(out, 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(pins))
