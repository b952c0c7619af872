"""The support library's own layouts, beside their androidx twins (whose resources stand for the
rest of the support library): they name android.support views, which the support screens cast.
  copy RES DIR...     copies each DIR's layouts into RES as support_<name>, with their
                      @layout/ references pointed at the copies
  relink GEN DUMP     points the layout fields of the generated android.support R classes in GEN
                      at the copies, by the ids in DUMP (aapt dump resources)"""
import os
import re
import sys

if sys.argv[1] == 'copy':
    res, dirs = sys.argv[2], sys.argv[3:]
    files = [(d, sub, f) for d in dirs for sub in os.listdir(d) if sub.startswith('layout')
             for f in os.listdir(os.path.join(d, sub)) if f.endswith('.xml')]
    names = set(f[:-4] for _, _, f in files)
    for d, sub, f in files:
        text = open(os.path.join(d, sub, f), encoding='utf-8').read()
        text = re.sub(r'@layout/(\w+)',
                      lambda m: '@layout/support_' + m.group(1) if m.group(1) in names else m.group(0), text)
        os.makedirs(os.path.join(res, sub), exist_ok=True)
        open(os.path.join(res, sub, 'support_' + f), 'w', encoding='utf-8').write(text)
else:
    gen, dump = sys.argv[2], sys.argv[3]
    ids = dict((m.group(2), m.group(1)) for m in re.finditer(
        r'spec resource (0x[0-9a-f]+) [\w.]+:layout/support_(\w+):', open(dump, encoding='utf-8').read()))
    for d, _, fs in os.walk(os.path.join(gen, 'android', 'support')):
        for f in fs:
            if f != 'R.java':
                continue
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            start = text.find('public static final class layout {')
            if start < 0:
                continue
            end = text.index('}', start)
            body = re.sub(r'int (\w+)=0x[0-9a-f]+;',
                          lambda m: 'int %s=%s;' % (m.group(1), ids[m.group(1)]) if m.group(1) in ids else m.group(0),
                          text[start:end])
            open(path, 'w', encoding='utf-8').write(text[:start] + body + text[end:])
